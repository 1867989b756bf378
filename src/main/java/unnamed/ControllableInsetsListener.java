/*
 * Bridges the platform controllable-insets callback to a compat listener. It forwards the new
 * insets types only when the reporting controller is the one the compat wrapper holds, and passes
 * the compat controller in its place, so the compat listener never sees the platform object.
 */
package unnamed;

import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final WindowInsetsControllerCompat.Impl30 impl;
    public final WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener;

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        WindowInsetsControllerCompat.Impl30 impl30 = this.impl;
        WindowInsetsControllerCompat.OnControllableInsetsChangedListener onControllableInsetsChangedListener = this.listener;
        // This is an identity comparison, so events from any other controller instance are
        // dropped.
        if (impl30.mInsetsController == windowInsetsController) {
            onControllableInsetsChangedListener.onControllableInsetsChanged(impl30.mCompatController, i);
        }
    }

    public ControllableInsetsListener(WindowInsetsControllerCompat.Impl30 impl30, WindowInsetsControllerCompat.OnControllableInsetsChangedListener onControllableInsetsChangedListener) {
        this.impl = impl30;
        this.listener = onControllableInsetsChangedListener;
    }
}
