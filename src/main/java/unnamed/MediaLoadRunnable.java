/*
 * Runnable that reports an upstream-discarded event to one captured media source listener. The
 * window index comes from the dispatcher, and the period id and load data are the captured values.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaLoadRunnable  implements Runnable {
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    /**
     * This is the only listener the runnable notifies; the dispatcher is used just for its window
     * index.
     */
    public final MediaSourceEventListener listener;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final MediaLoadData mediaLoadData;

    public MediaLoadRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        this.eventDispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
        // The call runs on whichever thread executes the runnable, and it passes the captured
        // objects without changing them.
        listener.onUpstreamDiscarded(eventDispatcher.windowIndex, mediaPeriodId, mediaLoadData);
    }
}
