/*
 * Deferred DRM-session-acquired notice. When run, it unpacks a window index and a media period id
 * from the captured pair and passes them, with the state, to the event listener of the
 * MediaSourceList that encloses the forwarding listener. The pair and the state are fixed at
 * construction, so the notice carries the values that were passed when this runnable was created.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.source.MediaSource;

public final class ForwardingDrmSessionRunnable implements Runnable {
    public final MediaSourceList.ForwardingEventListener forwardingEventListener;
    public final Pair windowAndPeriod;
    public final int state;

    public ForwardingDrmSessionRunnable(MediaSourceList.ForwardingEventListener forwardingEventListener, Pair windowAndPeriod, int state) {
        this.forwardingEventListener = forwardingEventListener;
        this.windowAndPeriod = windowAndPeriod;
        this.state = state;
    }

    @Override
    public final void run() {
        MediaSourceList.ForwardingEventListener forwardingEventListener = this.forwardingEventListener;
        int i = this.state;
        // windowAndPeriod.first must be an Integer and windowAndPeriod.second a MediaPeriodId, or
        // the casts throw ClassCastException.
        forwardingEventListener.this$0.eventListener.onDrmSessionAcquired(((Integer) windowAndPeriod.first).intValue(), (MediaSource.MediaPeriodId) windowAndPeriod.second, i);
    }
}
