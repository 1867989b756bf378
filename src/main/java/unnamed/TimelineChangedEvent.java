/*
 * Analytics event that calls onTimelineChanged, with the stored event time and reason, on the
 * object passed to invoke. That object must be an AnalyticsListener, or the cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimelineChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int reason;

    public TimelineChangedEvent(AnalyticsListener.EventTime eventTime, int i) {
        this.eventTime = eventTime;
        this.reason = i;
    }

    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onTimelineChanged(this.eventTime, this.reason);
    }
}
