/*
 * Adapts the platform MediaBrowser.ConnectionCallback to the compat connection callback it wraps,
 * forwarding connected, failed and suspended events one-to-one with no state of its own.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.support.v4.media.MediaBrowserCompatApi21$ConnectionCallback;

public class MediaBrowserConnectionCallback<T extends MediaBrowserCompatApi21$ConnectionCallback> extends MediaBrowser.ConnectionCallback {
    public final T callback;

    public MediaBrowserConnectionCallback(T callback) {
        this.callback = callback;
    }

    @Override
    public void onConnected() {
        this.callback.onConnected();
    }

    @Override
    public void onConnectionFailed() {
        this.callback.onConnectionFailed();
    }

    @Override
    public void onConnectionSuspended() {
        this.callback.onConnectionSuspended();
    }
}
