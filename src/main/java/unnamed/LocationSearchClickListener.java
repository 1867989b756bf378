package unnamed;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lorvirio.android.muminun.Common.SelectLocationActivity;
import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;

public class LocationSearchClickListener implements View.OnClickListener {
    public final SelectLocationActivity activity;
    public final DialogLocationSearch dialog;

    public LocationSearchClickListener(SelectLocationActivity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    // The search icon inside the dialog runs the search, as the keyboard's search action does.
    public LocationSearchClickListener(DialogLocationSearch dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    /**
     * A click on the location screen is handed to activity.DialogDialogLocationSearch().
     */
    @Override
    public void onClick(View view) {
        if (dialog != null) {
            new LocationSearchEditorActionListener(dialog).onEditorAction(dialog.searchEditText, EditorInfo.IME_ACTION_SEARCH, null);
            return;
        }
        activity.DialogDialogLocationSearch();
    }
}
