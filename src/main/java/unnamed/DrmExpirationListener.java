/*
 * Adapts the platform MediaDrm expiration callback to an ExoMediaDrm listener. The callback
 * reports the stored FrameworkMediaDrm instead of the raw platform object and passes the session
 * id and expiration time through unchanged.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.Objects;

public final class DrmExpirationListener  implements MediaDrm.OnExpirationUpdateListener {
    public final FrameworkMediaDrm frameworkMediaDrm;
    public final ExoMediaDrm.OnExpirationUpdateListener listener;

    public DrmExpirationListener(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnExpirationUpdateListener listener) {
        this.frameworkMediaDrm = frameworkMediaDrm;
        this.listener = listener;
    }

    @Override
    public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTimeMs) {
        ExoMediaDrm.OnExpirationUpdateListener listener = this.listener;
        // A null wrapper fails here with NullPointerException before the listener is called.
        Objects.requireNonNull(frameworkMediaDrm);
        listener.onExpirationUpdate(frameworkMediaDrm, sessionId, expirationTimeMs);
    }
}
