/*
 * Records the DRM type on a playback-metrics builder, using the int the caller supplies.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;

public final class j1 {

    public j1() {
    }

    public static void c(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
