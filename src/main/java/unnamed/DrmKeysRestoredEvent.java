/*
 * Holds the event time of a DRM keys-restored report. When a ListenerSet invokes it, each listener
 * is cast to AnalyticsListener and given that time.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DrmKeysRestoredEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).onDrmKeysRestored(eventTime);
    }

    public DrmKeysRestoredEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
