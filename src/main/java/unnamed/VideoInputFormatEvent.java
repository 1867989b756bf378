/*
 * Carries a video input format change as a ListenerSet event that holds the event time, the new
 * Format and the decoder reuse evaluation. When invoked for a listener, it casts that listener to
 * AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class VideoInputFormatEvent
    implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final Format format;
  public final DecoderReuseEvaluation reuseEvaluation;

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener.EventTime eventTime = this.eventTime;
    DecoderReuseEvaluation decoderReuseEvaluation = reuseEvaluation;
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    // Both overloads of onVideoInputFormatChanged are called, the two-argument one first. A
    // listener overriding either form therefore sees the change, and one overriding both sees it
    // twice.
    analyticsListener.onVideoInputFormatChanged(eventTime, format);
    analyticsListener.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
  }

  public VideoInputFormatEvent(AnalyticsListener.EventTime eventTime2, Format format2, DecoderReuseEvaluation decoderReuseEvaluation) {
    this.eventTime = eventTime2;
    this.format = format2;
    this.reuseEvaluation = decoderReuseEvaluation;
  }
}
