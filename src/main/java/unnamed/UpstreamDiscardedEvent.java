/*
 * ListenerSet event that delivers one upstream-discarded notification, with its captured event
 * time and load data, to each AnalyticsListener it is invoked for.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class UpstreamDiscardedEvent  implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The load data describes the discarded media and is passed to every listener as the same
     * instance.
     */
    public final MediaLoadData mediaLoadData;

    public UpstreamDiscardedEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).onUpstreamDiscarded(eventTime, mediaLoadData);
    }
}
