/*
 * Runs the AthkarActivity search when the keyboard's search action is pressed, then hides the soft
 * keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvirio.android.muminun.Common.AthkarActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final AthkarActivity activity;

    public SearchEditorActionListener2(AthkarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The trimmed text is searched; empty or whitespace-only input runs doSearch with an
            // empty string, so "  " becomes "".
            if (activity.searchEdit.getText().toString().trim().length() > 0) {
                activity.doSearch(activity.searchEdit.getText().toString().trim());
            } else {
                activity.doSearch("");
            }
            LoadingRequest.hideSoftKeyboard(activity);
            // Returning true marks the search action consumed, and any other action returns false
            // so default handling still applies.
            return true;
        }
        return false;
    }
}
