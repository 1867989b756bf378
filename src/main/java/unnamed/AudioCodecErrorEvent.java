/*
 * A ListenerSet event that forwards a stored event time and audio codec exception to each
 * analytics listener. Both values are fixed at construction, so every listener receives the same
 * pair.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioCodecErrorEvent implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final Exception error;

  public AudioCodecErrorEvent(AnalyticsListener.EventTime eventTime, Exception exc) {
    this.eventTime = eventTime;
    this.error = exc;
  }

  /**
   * obj must be an AnalyticsListener, or the cast throws.
   */
  @Override
  public final void invoke(Object obj) {
    AnalyticsListener.EventTime eventTime = this.eventTime;
    ((AnalyticsListener) obj).onAudioCodecError(eventTime, error);
  }
}
