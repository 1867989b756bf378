/*
 * Picks the artwork source for media metadata: embedded artwork bytes win over an artwork URI, and
 * the result is null when neither is set.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.BitmapLoader;
import com.google.common.util.concurrent.ListenableFuture;

public final class BitmapLoaderDefaults {
    @Nullable
    public static ListenableFuture $default$loadBitmapFromMetadata(BitmapLoader bitmapLoader, MediaMetadata mediaMetadata) {
        ListenableFuture decodeBitmap;
        byte[] bArr = mediaMetadata.artworkData;
        if (bArr != null) {
            decodeBitmap = bitmapLoader.decodeBitmap(bArr);
        } else {
            Uri uri = mediaMetadata.artworkUri;
            // When there is no artwork at all, the caller gets null, not a failed future.
            decodeBitmap = uri != null ? bitmapLoader.loadBitmap(uri) : null;
        }
        return decodeBitmap;
    }
}
