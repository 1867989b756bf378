/*
 * Handles the keyboard search action on the hadith screen by running the activity's search on the
 * trimmed field text and then hiding the soft keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvirio.android.muminun.Common.SubHadithActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SubHadithActivity activity;

    public SearchEditorActionListener(SubHadithActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent event) {
        if(id == EditorInfo.IME_ACTION_SEARCH)
        {
            if(activity.searchField.getText().toString().trim().length()>0) {
                activity.doSearch(activity.searchField.getText().toString().trim());
            }
            else{
                // Blank input still runs a search, passing an empty string.
                activity.doSearch("");
            }
            LoadingRequest.hideSoftKeyboard(activity);
            return true;
        }
        // Other actions return false, so the editor's default handling runs.
        return false;
    }
}
