/*
 * Builder helper and a listener event that only casts its argument.
 */
package androidx.compose.foundation.layout;

public final class g0 implements androidx.media3.common.util.ListenerSet.Event {

    /**
     * For (3, 4, "(", ",", ")") the builder holds "(3,4)".
     */
    public static StringBuilder a(int first, int second, String prefix, String sep, String end) {
        return new StringBuilder(prefix).append(first).append(sep).append(second).append(end);
    }

    /**
     * Only checks that the argument is an AnalyticsListener, throwing for another type or null.
     */
    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).getClass();
    }
}
