/*
 * Listener-set event that forwards one audio position notification, made of an event time and a
 * position in microseconds, to an analytics listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioPositionEvent implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final long positionUs;

  public AudioPositionEvent(AnalyticsListener.EventTime eventTime, long positionUs) {
    this.eventTime = eventTime;
    this.positionUs = positionUs;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener.EventTime eventTime = this.eventTime;
    long positionUs = this.positionUs;
    // The cast expects the listener set to hold AnalyticsListener objects; any other type throws
    // ClassCastException here.
    AnalyticsListener analyticsListener = (AnalyticsListener)obj;
    analyticsListener.onAudioPositionAdvancing(eventTime, positionUs);
  }

}
