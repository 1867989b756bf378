/*
 * ListenerSet event that holds an event time and a DRM session state and, when invoked for a
 * listener, reports the session acquisition to it as an AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DrmSessionAcquiredEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int state;

    public DrmSessionAcquiredEvent(AnalyticsListener.EventTime eventTime, int state) {
        this.eventTime = eventTime;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i = this.state;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Both overloads are called, the single-argument one first, so a listener that overrides
        // either form is told of the acquisition.
        analyticsListener.onDrmSessionAcquired(eventTime);
        analyticsListener.onDrmSessionAcquired(eventTime, i);
    }
}
