/*
 * Event for a ListenerSet that passes the stored EventTime and Tracks to each AnalyticsListener
 * through onTracksChanged.
 */
package unnamed;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TracksChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Tracks tracks;

    public TracksChangedEvent(AnalyticsListener.EventTime eventTime2, Tracks tracks2) {
        this.eventTime = eventTime2;
        this.tracks = tracks2;
    }

    @Override
    public final void invoke(Object obj) {
        // Every listener gets the same EventTime and Tracks objects stored at construction.
        AnalyticsListener.EventTime eventTime2 = this.eventTime;
        ((AnalyticsListener) obj).onTracksChanged(eventTime2, this.tracks);
    }
}
