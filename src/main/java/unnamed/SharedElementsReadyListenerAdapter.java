package unnamed;

import androidx.core.app.SharedElementCallback;

/**
 * Adapts a platform listener to the androidx interface and forwards the ready signal to it.
 */
public final class SharedElementsReadyListenerAdapter implements SharedElementCallback.OnSharedElementsReadyListener {
    public final android.app.SharedElementCallback.OnSharedElementsReadyListener listener;

    public SharedElementsReadyListenerAdapter(android.app.SharedElementCallback.OnSharedElementsReadyListener onSharedElementsReadyListener) {
        this.listener = onSharedElementsReadyListener;
    }

    public final void onSharedElementsReady() {
        this.listener.onSharedElementsReady();
    }
}
