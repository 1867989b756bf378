/*
 * Analytics event that calls onPlayerReleased, with the stored event time, on the object passed to
 * invoke. That object must be an AnalyticsListener, or the cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerReleasedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public PlayerReleasedEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlayerReleased(this.eventTime);
    }
}
