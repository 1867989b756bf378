/*
 * Posted to the main thread after a places lookup, it reaches the dialog through listener.dialog
 * and lists dialog.locations.
 */
package unnamed;

import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;

/**
 * Main-thread end of PlacesLookupRunnable: hides the progress indicator and shows the places
 * found.
 */
public final class PlacesResultRunnable implements Runnable {
    public final LocationSearchEditorActionListener listener;

    public PlacesResultRunnable(LocationSearchEditorActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        DialogLocationSearch dialog = listener.dialog;
        dialog.loadingRequest.hideProgress();
        // The progress is hidden even when the dialog has lost its activity; only the adapter,
        // which needs a context, is skipped then.
        if (dialog.getActivity() != null) {
            dialog.recyclerView.setAdapter(dialog.new LocationSearchAdapter(dialog.getActivity(), dialog.locations));
        }
    }
}
