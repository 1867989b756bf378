/*
 * Default bodies for Renderer's release and setPlaybackSpeed; both take their arguments and do
 * nothing.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererDefaults {
    public static void $default$release(Renderer renderer) {
    }

    public static void $default$setPlaybackSpeed(Renderer renderer, float f, float f2) throws ExoPlaybackException {
    }
}
