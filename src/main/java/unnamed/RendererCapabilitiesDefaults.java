/*
 * Static default for a renderer-capabilities change: it accepts the listener and renderer and does
 * nothing with either.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class RendererCapabilitiesDefaults {
    public static void onRendererCapabilitiesChanged(TrackSelector.InvalidationListener invalidationListener, Renderer renderer) {
    }
}
