/*
 * Records a network byte count on a playback-metrics builder, and leaves the build step to the
 * caller.
 */
package androidx.compose.ui.contentcapture;

import android.media.metrics.PlaybackMetrics;

public final class c_2 {

    public c_2() {
    }

    public static void b(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }
}
