package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;

public final class LocationFetchRunnable implements Runnable {
    public final LocationSearchTask task;

    public LocationFetchRunnable(LocationSearchTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        DialogLocationSearch dialog = task.dialog;
        // The lookup runs on whichever thread calls run(). places is assigned before the post, so
        // the posted runnable can read it.
        dialog.places = dialog.locationHelper.GetPlacesLocation(dialog.searchText);
        // Deliver the result on the main thread
        handler.post(new LocationResultRunnable(task));
    }
}
