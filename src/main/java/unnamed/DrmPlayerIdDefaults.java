/*
 * Static no-op fallback for setting a player id on a DRM session; the media drm, the session id
 * and the player id are all ignored.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

public final class DrmPlayerIdDefaults {
    public static void $default$setPlayerIdForSession(ExoMediaDrm exoMediaDrm, byte[] sessionId, PlayerId playerId) {
    }
}
