/*
 * Shared debug view provider that returns null for any two int arguments, so no preview surface is
 * ever supplied.
 */
package unnamed;

import android.view.SurfaceView;

import com.google.android.exoplayer2.util.DebugViewProvider;

public final class NullDebugViewProvider implements DebugViewProvider {
    public static final NullDebugViewProvider INSTANCE = new NullDebugViewProvider();

    public final SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return null;
    }
}
