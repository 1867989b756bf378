/*
 * Forwards media-browser subscription results and errors to a wrapped callback. Before each call
 * it runs MediaSessionCompat.ensureClassLoader on the options bundle, so the callback can read
 * Parcelable values from it.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompatApi26$SubscriptionCallback;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;

import java.util.List;

public class SubscriptionCallbackWrapper<T extends MediaBrowserCompatApi26$SubscriptionCallback>
        extends SubscriptionCallbackAdapter<T> {
    public SubscriptionCallbackWrapper(T callback) {
        super(callback);
    }
    @Override
    public void onChildrenLoaded(@NonNull String parentId, List<MediaBrowser.MediaItem> children,
                                 @NonNull Bundle options) {
        // The class loader has to be in place before the callback reads options, which is why it
        // is set first on each path.
        MediaSessionCompat.ensureClassLoader(options);
        callback.onChildrenLoaded(parentId, children, options);
    }
    @Override
    public void onError(@NonNull String parentId, @NonNull Bundle options) {
        MediaSessionCompat.ensureClassLoader(options);
        callback.onError(parentId, options);
    }
}
