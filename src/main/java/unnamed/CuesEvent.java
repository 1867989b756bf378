/*
 * Listener-set event that delivers one group of subtitle cues, tagged with its event time, to an
 * analytics listener through onCues.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CuesEvent implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final CueGroup cueGroup;

  public CuesEvent(AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
    this.eventTime = eventTime;
    this.cueGroup = cueGroup;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener.EventTime eventTime = this.eventTime;
    // The cast expects AnalyticsListener objects in the set; the same cue group instance goes to
    // each listener invoked.
    AnalyticsListener analyticsListener = (AnalyticsListener)obj;
    analyticsListener.onCues(eventTime, cueGroup);
  }

}
