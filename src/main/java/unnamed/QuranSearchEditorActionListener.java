/*
 * Handles the keyboard search action in the Quran search dialog. A non-blank query is trimmed,
 * stored on the dialog and run by a SearchQueryTask on a new single-thread executor; the keyboard
 * is hidden either way.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuranSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DialogQuranSearchReadList dialog;

    public QuranSearchEditorActionListener(DialogQuranSearchReadList dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The emptiness check reads searchEdit, while the stored query is read from v, the
            // view that fired the action.
            if (dialog.searchEdit.getText().toString().trim().length()>0) {
                dialog.searchQuery = v.getText().toString().trim();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new SearchQueryTask(this));
            }
            LoadingRequest.hideKeyboardFromfragment(dialog.searchEdit.getContext());
            // True consumes the search action; other actions return false so default handling
            // proceeds.
            return true;
        }
        return false;
    }
}
