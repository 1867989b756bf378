/*
 * Listener-set event that casts each listener to AnalyticsListener and passes it the stored event
 * time and suppression reason code through onPlaybackSuppressionReasonChanged.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SuppressionReasonEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public final int reason;

    public SuppressionReasonEvent(AnalyticsListener.EventTime eventTime, int reason) {
        this.eventTime = eventTime;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlaybackSuppressionReasonChanged(this.eventTime, this.reason);
    }
}
