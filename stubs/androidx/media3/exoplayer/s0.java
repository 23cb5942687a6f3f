// Stands in for media3's MediaSourceList (R8 name s0; its event listener and per-source forwarding listener are
// private): h hears the DRM events (l and f are two of them under R8 names), a_2 forwards them for one source.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.source.MediaSource;

public final class s0 {
    public final Listener h;

    public s0(Listener listener) {
        this.h = listener;
    }

    public interface Listener {
        void l(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

        void f(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

        void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, @Nullable Exception error);
    }

    public static final class a_2 {
        public final s0 this$0;

        public a_2(s0 mediaSourceList) {
            this.this$0 = mediaSourceList;
        }
    }
}
