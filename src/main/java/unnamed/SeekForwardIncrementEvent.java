/*
 * Analytics event that calls onSeekForwardIncrementChanged, with the stored event time and
 * increment, on the object passed to invoke. That object must be an AnalyticsListener, or the cast
 * throws.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SeekForwardIncrementEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long increment;

    public SeekForwardIncrementEvent(AnalyticsListener.EventTime eventTime, long j) {
        this.eventTime = eventTime;
        this.increment = j;
    }

    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSeekForwardIncrementChanged(this.eventTime, this.increment);
    }
}
