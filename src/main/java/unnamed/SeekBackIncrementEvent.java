/*
 * Event for a ListenerSet that passes the stored EventTime and the new seek-back increment to each
 * AnalyticsListener through onSeekBackIncrementChanged.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SeekBackIncrementEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Stored unchanged, and every listener gets the same long value.
     */
    public final long increment;

    public SeekBackIncrementEvent(AnalyticsListener.EventTime eventTime2, long j) {
        this.eventTime = eventTime2;
        this.increment = j;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime2 = this.eventTime;
        ((AnalyticsListener) obj).onSeekBackIncrementChanged(eventTime2, this.increment);
    }
}
