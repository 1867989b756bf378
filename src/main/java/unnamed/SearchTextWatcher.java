/*
 * Only afterTextChanged acts; the other two callbacks are empty. The trimmed text is stored on the
 * dialog's searchQuery field before the task is queued, since the task receives nothing but the
 * dialog.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;

import java.util.concurrent.Executors;

/**
 * Live search of the Quran search dialog: each change of the text searches again.
 */
public class SearchTextWatcher implements TextWatcher {
    public final DialogQuranSearchReadList dialog;

    public SearchTextWatcher(DialogQuranSearchReadList dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.searchQuery = s.toString().trim();
        // The search runs off the main thread, so typing does not wait for it.
        Executors.newSingleThreadExecutor().execute(new LoadSearchTask(dialog));
    }
}
