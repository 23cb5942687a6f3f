/*
 * Hash helper plus a listener event whose only effect is a cast.
 */
package androidx.compose.foundation.layout;

import java.util.List;

public final class J implements androidx.media3.common.util.ListenerSet.Event {

    public static int a(int seed, int multiplier, List list) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * The getClass call only checks the cast: another type throws ClassCastException and null
     * throws NullPointerException.
     */
    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).getClass();
    }
}
