/*
 * Listener-set event that holds an event time and a surface width and height; on invoke, it casts
 * the listener to AnalyticsListener and reports all three through onSurfaceSizeChanged.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SurfaceSizeChangeEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public final int width;

    public final int height;

    public SurfaceSizeChangeEvent(AnalyticsListener.EventTime eventTime, int width, int height) {
        this.eventTime = eventTime;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSurfaceSizeChanged(this.eventTime, this.width, this.height);
    }
}
