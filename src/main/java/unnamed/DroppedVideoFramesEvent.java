/*
 * ListenerSet event that holds an event time, a dropped-frame count and an elapsed time in
 * milliseconds, and passes all three unchanged to each listener's onDroppedVideoFrames when
 * invoked.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DroppedVideoFramesEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int droppedFrames;
    public final long elapsedMs;

    public DroppedVideoFramesEvent(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        this.eventTime = eventTime;
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDroppedVideoFrames(this.eventTime, this.droppedFrames, this.elapsedMs);
    }
}
