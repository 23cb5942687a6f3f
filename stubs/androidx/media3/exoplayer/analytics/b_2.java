// Stands in for media3's AnalyticsListener (R8 name b_2) with three of its callbacks under their R8 names, k, I and m, and
// its EventTime a_2 (a playback position at the event).
package androidx.media3.exoplayer.analytics;

import androidx.annotation.Nullable;

public interface b_2 {
    void k(a_2 eventTime);

    void I(@Nullable a_2 eventTime);

    void m(@Nullable a_2 eventTime);

    final class a_2 {
        public final long a;

        public a_2(long realtimeMs) {
            this.a = realtimeMs;
        }
    }
}
