/*
 * Consumer that reports the captured exception as a DRM session manager error to each
 * EventDispatcher passed to accept.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

public final class DrmSessionErrorConsumer implements Consumer {
    public final Exception error;

    public DrmSessionErrorConsumer(Exception error) {
        this.error = error;
    }

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError(this.error);
    }
}
