/*
 * Holds a DRM session manager error so it can be run later as a Runnable, which delivers it to the
 * event listener of the media source list that owns the forwarding listener.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmSessionErrorRunnable implements Runnable {
    public final MediaSourceList.ForwardingEventListener forwardingListener;
    public final Pair pair;
    public final Exception exception;

    @Override // java.lang.Runnable
    public final void run() {
        // The pair must hold an Integer first and a media period id second; a null first element
        // makes the unboxing throw NullPointerException.
        this.forwardingListener.this$0.eventListener.onDrmSessionManagerError(((Integer) this.pair.first).intValue(), (MediaSource.MediaPeriodId) this.pair.second, this.exception);
    }

    public DrmSessionErrorRunnable(MediaSourceList.ForwardingEventListener forwardingListener, Pair pair, Exception exception) {
        this.forwardingListener = forwardingListener;
        this.pair = pair;
        this.exception = exception;
    }
}
