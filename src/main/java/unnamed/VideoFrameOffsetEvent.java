package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener-set event that passes an event time, an offset in microseconds and a frame count to an
 * analytics listener's onVideoFrameProcessingOffset.
 */
public final class VideoFrameOffsetEvent implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final long offsetUs;
  public final int frameCount;

  public VideoFrameOffsetEvent(AnalyticsListener.EventTime eventTime, long offsetUs, int frameCount) {
    this.eventTime = eventTime;
    this.offsetUs = offsetUs;
    this.frameCount = frameCount;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener.EventTime eventTime = this.eventTime;
    long offsetUs = this.offsetUs;
    int frameCount = this.frameCount;
    AnalyticsListener analyticsListener = (AnalyticsListener)obj;
    // The values are fixed at construction, so each listener invoked with this event receives the
    // same three values.
    analyticsListener.onVideoFrameProcessingOffset(eventTime, offsetUs, frameCount);
  }

}
