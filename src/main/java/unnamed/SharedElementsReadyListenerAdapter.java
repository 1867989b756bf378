package unnamed;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

/**
 * Adapts a platform listener to the androidx interface and forwards the ready signal through the
 * API 23 helper.
 */
public final class SharedElementsReadyListenerAdapter implements SharedElementCallback.OnSharedElementsReadyListener {
    public final android.app.SharedElementCallback.OnSharedElementsReadyListener listener;

    public SharedElementsReadyListenerAdapter(android.app.SharedElementCallback.OnSharedElementsReadyListener onSharedElementsReadyListener) {
        this.listener = onSharedElementsReadyListener;
    }

    public final void onSharedElementsReady() {
        ActivityCompat.Api23Impl.onSharedElementsReady(this.listener);
    }
}
