/*
 * Event that a ListenerSet dispatches to each listener. invoke casts the listener to
 * AnalyticsListener and reports DRM key removal with the captured event time.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DrmKeysRemovedEvent  implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public DrmKeysRemovedEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).onDrmKeysRemoved(eventTime);
    }
}
