/*
 * Adapts the platform MediaBrowser subscription callback to a compat callback. The children-loaded
 * and error notifications are passed on unchanged, with the same parent id and the platform list
 * of media items.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.support.v4.media.MediaBrowserCompatApi21$SubscriptionCallback;

import androidx.annotation.NonNull;

import java.util.List;

public class SubscriptionCallbackAdapter<T extends MediaBrowserCompatApi21$SubscriptionCallback> extends MediaBrowser.SubscriptionCallback {

    /**
     * Receives every forwarded notification; this adapter adds no filtering or conversion of its
     * own.
     */
    public final T callback;

    public SubscriptionCallbackAdapter(T callback) {
        this.callback = callback;
    }

    @Override
    public void onChildrenLoaded(@NonNull String parentId, List<MediaBrowser.MediaItem> children) {
        callback.onChildrenLoaded(parentId, children);
    }

    @Override
    public void onError(@NonNull String parentId) {
        callback.onError(parentId);
    }
}
