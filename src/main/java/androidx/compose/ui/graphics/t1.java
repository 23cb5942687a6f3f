/*
 * Stamps a fixed player version string on a playback-metrics builder and returns that builder for
 * chaining.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;

public final class t1 {

    public t1() {
    }

    public static PlaybackMetrics.Builder b(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.1");
    }
}
