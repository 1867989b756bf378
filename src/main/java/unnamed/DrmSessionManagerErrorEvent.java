/*
 * Listener event that forwards a DRM session manager error, together with the event time captured
 * with it, to each AnalyticsListener the ListenerSet invokes it on.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DrmSessionManagerErrorEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public DrmSessionManagerErrorEvent(AnalyticsListener.EventTime eventTime, Exception exception) {
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener arrives untyped and is cast to AnalyticsListener.
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).onDrmSessionManagerError(eventTime, exception);
    }
}
