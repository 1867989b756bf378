/*
 * Handles the keyboard search action for two location dialogs. Each constructor sets one dialog
 * field and leaves the other null. With the nearby picker, the action goes to that dialog's
 * search-icon listener. Otherwise a places lookup runs in the background on the typed text. Other
 * editor actions return false, so the default handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;
import com.lorvirio.android.muminun.Dialog.DialogNearLocationSearch;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

import java.util.concurrent.Executors;

public class LocationSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DialogLocationSearch dialog;
    public final DialogNearLocationSearch nearDialog;

    public LocationSearchEditorActionListener(DialogLocationSearch dialog) {
        this.dialog = dialog;
        this.nearDialog = null;
    }

    // The nearby-mosque place picker searches the same way as its search icon.
    public LocationSearchEditorActionListener(DialogNearLocationSearch dialog) {
        this.dialog = null;
        this.nearDialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent event) {
        // The nearby picker is checked first, because the regular dialog field is null for it and
        // the branch below would dereference that field.
        if(id == EditorInfo.IME_ACTION_SEARCH && nearDialog != null)
        {
            new LocationSearchIconClickListener(nearDialog).onClick(v);
            return true;
        }
        if(id == EditorInfo.IME_ACTION_SEARCH)
        {
            // Blank or whitespace-only input starts no lookup, but the keyboard is still hidden
            // and the action is still consumed.
            if(this.dialog.searchEditText.getText().toString().trim().length()>0) {
                this.dialog.searchText = v.getText().toString().trim();
                this.dialog.loadingRequest.showProgress();
                // Each search creates a new single-thread executor for its PlacesLookupRunnable.
                Executors.newSingleThreadExecutor().execute(new PlacesLookupRunnable(this));
            }
            LoadingRequest.hideKeyboardFromfragment(this.dialog.searchEditText.getContext());
            return true;
        }
        return false;
    }
}
