/*
 * Each run builds a new LocationSearchAdapter over the dialog's current locations list.
 */
package unnamed;

import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;

/**
 * Main-thread end of LocationSearchLoadTask: shows the places found in the dialog's list.
 */
public final class LocationResultRunnable implements Runnable {
    public final DialogLocationSearch dialog;

    public LocationResultRunnable(DialogLocationSearch dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // getActivity is null once the dialog is detached, so a result that arrives after the
        // dialog has closed is dropped.
        if (dialog.getActivity() != null) {
            dialog.recyclerView.setAdapter(dialog.new LocationSearchAdapter(dialog.getActivity(), dialog.locations));
        }
    }
}
