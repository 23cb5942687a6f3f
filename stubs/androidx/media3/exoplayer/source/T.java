// Stands in for media3's SampleQueue (R8 name T), whose shared sample metadata b_2 is private: b is the DRM session
// reference that a sample's metadata holds until it is dropped.
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class T {
    public static final class b_2 {
        public final DrmSessionManager.DrmSessionReference b;

        public b_2(DrmSessionManager.DrmSessionReference drmSessionReference) {
            this.b = drmSessionReference;
        }
    }
}
