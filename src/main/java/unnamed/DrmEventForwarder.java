/*
 * Bridges platform DRM events to the player's DRM listener: the platform MediaDrm argument is
 * dropped and the wrapping FrameworkMediaDrm is passed instead, with session id, event, extra and
 * data forwarded unchanged.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final FrameworkMediaDrm mediaDrm;
    public final ExoMediaDrm.OnEventListener listener;

    public DrmEventForwarder(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnEventListener onEventListener) {
        this.mediaDrm = frameworkMediaDrm;
        this.listener = onEventListener;
    }

    @Override
    public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        this.listener.onEvent(this.mediaDrm, sessionId, event, extra, data);
    }
}
