/*
 * Deferred delivery of an upstream-discarded event. run takes the integer and the media period id
 * from the stored pair and forwards both, with the load data, to the event listener of the list
 * that owns the forwarding listener.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;

public final class UpstreamDiscardedRunnable implements Runnable {
    public final MediaSourceList.ForwardingEventListener listener;
    /**
     * Holds an Integer as first and a MediaSource.MediaPeriodId as second, which matches the casts
     * in run.
     */
    public final Pair pair;
    public final MediaLoadData mediaLoadData;

    public UpstreamDiscardedRunnable(MediaSourceList.ForwardingEventListener forwardingEventListener, Pair pair, MediaLoadData mediaLoadData) {
        this.listener = forwardingEventListener;
        this.pair = pair;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // checkNotNull throws if the pair's second element is null, so the event is never
        // forwarded with a missing period id.
        this.listener.this$0.eventListener.onUpstreamDiscarded((Integer) this.pair.first, Assertions.checkNotNull((MediaSource.MediaPeriodId) this.pair.second), this.mediaLoadData);
    }
}
