/*
 * Holds the event time of a DRM session release. When a ListenerSet invokes it, each listener is
 * cast to AnalyticsListener and given that time.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DrmSessionReleasedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).onDrmSessionReleased(eventTime);
    }

    public DrmSessionReleasedEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
