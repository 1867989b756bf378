/*
 * Static DRM session helpers: a default that declines clear playback without keys, and a swap that
 * moves one reference between sessions.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionUtils {
    public static boolean $default$playClearSamplesWithoutKeys(DrmSession session) {
        return false;
    }

    public static void swapSession(@Nullable DrmSession drmSession, @Nullable DrmSession drmSession2) {
        if (drmSession != drmSession2) {
            if (drmSession2 != null) {
                // The incoming session is acquired before the outgoing one is released. Equal
                // arguments skip both calls, which leaves the reference counts as they were.
                drmSession2.acquire(null);
            }
            if (drmSession != null) {
                drmSession.release(null);
            }
        }
    }
}
