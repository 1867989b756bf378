/*
 * Packs the details of a failed media load and delivers them later. When the listener set
 * dispatches it, each AnalyticsListener receives all five stored values through onLoadError.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class LoadErrorEvent implements ListenerSet.Event {
    public final boolean wasCanceled;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The load error is forwarded as the same object the constructor received.
     */
    public final IOException exception;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadErrorEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, boolean wasCanceled) {
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.wasCanceled = wasCanceled;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        boolean wasCanceled = this.wasCanceled;
        ((AnalyticsListener) listener).onLoadError(eventTime, loadEventInfo, mediaLoadData, exception, wasCanceled);
    }
}
