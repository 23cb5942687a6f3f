/*
 * Stamps a fixed player name on a playback-metrics builder and returns that builder for chaining.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;

public final class k1 {

    public k1() {
    }

    public static PlaybackMetrics.Builder b(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }
}
