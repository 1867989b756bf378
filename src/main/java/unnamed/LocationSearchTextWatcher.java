/*
 * Text watcher shared by both location search dialogs; the constructor used decides which one of
 * dialog and nearDialog is set. Only afterTextChanged acts. The trimmed text either goes into
 * DialogLocationSearch.searchText and a LocationSearchLoadTask on a new single-thread executor, or
 * straight to LocationSearchIconClickListener.search for the near dialog.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;
import com.lorvirio.android.muminun.Dialog.DialogNearLocationSearch;

import java.util.concurrent.Executors;

/**
 * Live search of the location dialogs: each change of the text lists the places matching it.
 */
public class LocationSearchTextWatcher implements TextWatcher {
    public final DialogLocationSearch dialog;
    public final DialogNearLocationSearch nearDialog;

    public LocationSearchTextWatcher(DialogLocationSearch dialog) {
        this.dialog = dialog;
        this.nearDialog = null;
    }

    public LocationSearchTextWatcher(DialogNearLocationSearch dialog) {
        this.dialog = null;
        this.nearDialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null dialog means the near-dialog constructor was used.
        if (dialog != null) {
            // searchText is set before the task starts, because the task compares its result
            // against it to drop outdated lookups.
            dialog.searchText = s.toString().trim();
            Executors.newSingleThreadExecutor().execute(new LocationSearchLoadTask(dialog));
        } else {
            LocationSearchIconClickListener.search(nearDialog, s.toString().trim());
        }
    }
}
