/*
 * Holds an analytics event time so a listener set can replay it, calling onSeekStarted with that
 * same time on each AnalyticsListener passed to invoke.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SeekStartedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSeekStarted(this.eventTime);
    }

    public SeekStartedEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
