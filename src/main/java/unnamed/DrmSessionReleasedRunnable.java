/*
 * Deferred call that unpacks a pair holding a window index and a media period ID, and reports a
 * DRM session release for them to the forwarding listener's inner event listener.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmSessionReleasedRunnable implements Runnable {
    public final MediaSourceList.ForwardingEventListener listener;
    public final Pair periodInfo;

    public DrmSessionReleasedRunnable(MediaSourceList.ForwardingEventListener forwardingEventListener, Pair pair) {
        this.listener = forwardingEventListener;
        this.periodInfo = pair;
    }

    public final void run() {
        // periodInfo.first must be an Integer and second a MediaPeriodId, or the casts throw
        // ClassCastException.
        this.listener.eventListener.onDrmSessionReleased(((Integer) this.periodInfo.first).intValue(), (MediaSource.MediaPeriodId) this.periodInfo.second);
    }
}
