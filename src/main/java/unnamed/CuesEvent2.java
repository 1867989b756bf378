/*
 * Carries an analytics event time and a cue list so a ListenerSet can forward both to each
 * registered AnalyticsListener's onCues.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class CuesEvent2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The list reference is handed to every listener as is; no copy is made here.
     */
    public final List cues;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        ((AnalyticsListener) obj).onCues(eventTime, cues);
    }

    public CuesEvent2(AnalyticsListener.EventTime eventTime, List list) {
        this.eventTime = eventTime;
        this.cues = list;
    }
}
