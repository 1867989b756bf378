/*
 * Runs the activity's search when the editor reports action id 3. The trimmed input is passed, or
 * an empty string when the input is blank, and the soft keyboard is hidden afterwards.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lorvirio.android.muminun.Common.SubVideoActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class SearchEditorActionListener3 implements TextView.OnEditorActionListener {
    public final SubVideoActivity activity;


    public SearchEditorActionListener3(SubVideoActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 3) {
            if (activity.searchInput.getText().toString().trim().length() > 0) {
                 activity.doSearch(activity.searchInput.getText().toString().trim());
            } else {
                 activity.doSearch("");
            }
            LoadingRequest.hideSoftKeyboard( activity);
            // Returning true consumes the action.
            return true;
        }
        // Any other action id returns false, so the default handling still runs.
        return false;
    }
}
