/*
 * Off-main-thread place lookup for DialogLocationSearch. LocationSearchTextWatcher first stores
 * the trimmed text in dialog.searchText and then hands a new instance to an executor. run()
 * queries dialog.dbUtil with that text and hands a still-current result to LocationResultRunnable
 * on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorvirio.android.muminun.DTO.TestDTOs;
import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;

import java.util.List;

/**
 * Looks up the bundled places matching the dialog's search text (all places while it is empty);
 * the dialog runs it on an executor.
 */
public final class LocationSearchLoadTask implements Runnable {
    public final DialogLocationSearch dialog;

    public LocationSearchLoadTask(DialogLocationSearch dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The Handler is bound explicitly to the main looper, so it can be built here on a worker
        // thread that has no looper of its own.
        Handler handler = new Handler(Looper.getMainLooper());
        String text = dialog.searchText;
        // The lookup runs on whichever thread calls run(). locations is assigned before the post,
        // so the posted runnable can read it; a lookup for text that is no longer current is
        // dropped.
        List<TestDTOs> places = dialog.dbUtil.GetPlacesLocation(text);
        if (!TextUtils.equals(text, dialog.searchText)) {
            return;
        }
        dialog.locations = places;
        // Deliver the result on the main thread
        handler.post(new LocationResultRunnable(dialog));
    }
}
