/*
 * Deferred notification that, when run, calls the callback's onPrepared with the download helper
 * captured at construction.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;

import java.util.Objects;

public final class DownloadPreparedRunnable implements Runnable {
    public final DownloadHelper helper;
    public final DownloadHelper.Callback callback;

    public DownloadPreparedRunnable(DownloadHelper downloadHelper, DownloadHelper.Callback callback) {
        this.helper = downloadHelper;
        this.callback = callback;
    }

    public final void run() {
        DownloadHelper downloadHelper = this.helper;
        DownloadHelper.Callback callback = this.callback;
        // A null helper fails here with NullPointerException, before the callback is reached.
        Objects.requireNonNull(downloadHelper);
        callback.onPrepared(downloadHelper);
    }
}
