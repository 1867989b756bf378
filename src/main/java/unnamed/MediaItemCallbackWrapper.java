/*
 * Adapts the platform media item callback to a compat item callback. Errors pass through as they
 * are, and a loaded item is serialized into a Parcel for the compat side.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompatApi23$ItemCallback;

import androidx.annotation.NonNull;

public class MediaItemCallbackWrapper<T extends MediaBrowserCompatApi23$ItemCallback> extends MediaBrowser.ItemCallback {

    public final T mMediaItemCallback;

    public MediaItemCallbackWrapper(T t) {
        this.mMediaItemCallback = t;
    }

    @Override
    public void onError(@NonNull String str) {
        this.mMediaItemCallback.onError(str);
    }

    @Override
    public void onItemLoaded(MediaBrowser.MediaItem mediaItem) {
        // A null item is passed on as null, not as an empty Parcel.
        if (mediaItem == null) {
            this.mMediaItemCallback.onItemLoaded(null);
            return;
        }
        Parcel obtain = Parcel.obtain();
        mediaItem.writeToParcel(obtain, 0);
        this.mMediaItemCallback.onItemLoaded(obtain);
    }
}
