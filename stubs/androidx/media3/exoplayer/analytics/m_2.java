// Stands in for DefaultAnalyticsCollector's player-released event (R8 name m_2, a lambda of media3): it tells each
// listener that the player was released at eventTime.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class m_2 implements ListenerSet.Event<AnalyticsListener> {
    private final AnalyticsListener.EventTime eventTime;

    public m_2(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        listener.onPlayerReleased(eventTime);
    }
}
