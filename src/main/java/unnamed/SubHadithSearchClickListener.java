/*
 * Click handler for hadith search that runs doSearch with the trimmed text of the search field and
 * then hides the soft keyboard.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SubHadithActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class SubHadithSearchClickListener implements View.OnClickListener {
    public final SubHadithActivity activity;
    public SubHadithSearchClickListener(SubHadithActivity subHadithActivity) {
        activity = subHadithActivity;
    }
    @Override
    public void onClick(View v) {
        // A field that is empty or all whitespace leads to a search with "", and other text is
        // searched with its edges trimmed.
        if (activity.searchField.getText().toString().trim().length() > 0) {
            activity.doSearch(activity.searchField.getText().toString().trim());
        } else {
            activity.doSearch("");
        }
        // Runs in both branches, after the search call.
        LoadingRequest.hideSoftKeyboard(activity);
    }
}
