/*
 * Runs a place search for the near-location dialog, either from the search icon or, through the
 * static search method, from LocationSearchTextWatcher. The dialog owns the shared state: its
 * current task, its locations list and its input field. A search cancels the running list task,
 * replaces locations with the lookup result, then starts a fresh LocationSearchTask.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogNearLocationSearch;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Searches the bundled places for the typed text and shows the result in the dialog's list, then
 * hides the keyboard.
 */
public class LocationSearchIconClickListener implements View.OnClickListener {
    public final DialogNearLocationSearch dialog;

    public LocationSearchIconClickListener(DialogNearLocationSearch dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed, so leading or trailing spaces don't change the query.
        search(dialog, dialog.searchInput.getText().toString().trim());
        LoadingRequest.hideKeyboardFromfragment(dialog.searchInput.getContext());
    }

    /**
     * Fills the dialog's locations with the places matching the text and lists them again through
     * the dialog's own task.
     */
    public static void search(DialogNearLocationSearch dialog, String text) {
        // The earlier task is cancelled before locations is replaced, so only the newest task is
        // left running.
        if (dialog.searchTask != null) {
            dialog.searchTask.cancel(true);
        }
        // The lookup runs on the calling thread, which for clicks and text changes is the main
        // thread.
        dialog.locations = DBUtili.getInstance(MyApplication.getInstance()).GetPlacesLocation(text);
        dialog.searchTask = dialog.new LocationSearchTask().execute();
    }
}
