/*
 * Delivers one video size change to an analytics listener through both onVideoSizeChanged
 * overloads. The first call passes the VideoSize object, and the second passes its width, height,
 * unapplied rotation degrees and pixel width-height ratio as separate values, so a listener that
 * implements either form is notified.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoSizeChangedEvent2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final VideoSize size;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        analyticsListener.onVideoSizeChanged(eventTime, size);
        analyticsListener.onVideoSizeChanged(eventTime, size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
    }

    public VideoSizeChangedEvent2(AnalyticsListener.EventTime eventTime, VideoSize size) {
        this.eventTime = eventTime;
        this.size = size;
    }
}
