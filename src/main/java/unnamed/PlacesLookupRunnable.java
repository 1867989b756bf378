/*
 * Background job for the location search dialog. It queries the database for places matching the
 * dialog's search text, stores them on the dialog, then posts PlacesResultRunnable to the main
 * looper to use them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;

public final class PlacesLookupRunnable implements Runnable {
    public final LocationSearchEditorActionListener listener;

    public PlacesLookupRunnable(LocationSearchEditorActionListener holder) {
        this.listener = holder;
    }

    @Override
    public final void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        DialogLocationSearch properties = listener.dialog;
        // This write happens on the calling thread before the post, so the posted runnable reads
        // the stored result.
        properties.locations = properties.dbUtil.GetPlacesLocation(properties.searchText);
        // deliver the result on the main thread
        handler.post(new PlacesResultRunnable(listener));
    }
}
