/*
 * Serves two screens through two constructors; each sets exactly one activity field and leaves the
 * other null, and onClick picks its branch by testing which one is set.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AthkarActivity;
import com.lorvirio.android.muminun.Common.SubVideoActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Search button of the athkar list or of a video list: searches the trimmed text (blank input
 * searches with an empty string) and hides the keyboard.
 */
public class SearchClickListener implements View.OnClickListener {
    public final AthkarActivity athkarActivity;
    public final SubVideoActivity subVideoActivity;

    public SearchClickListener(AthkarActivity activity) {
        this.athkarActivity = activity;
        this.subVideoActivity = null;
    }

    public SearchClickListener(SubVideoActivity activity) {
        this.athkarActivity = null;
        this.subVideoActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null athkarActivity means the SubVideoActivity constructor was used, so
        // subVideoActivity is non-null in the else branch.
        if (athkarActivity != null) {
            // Trimming turns "  dua " into "dua" before the search runs.
            athkarActivity.doSearch(athkarActivity.searchEdit.getText().toString().trim());
            LoadingRequest.hideSoftKeyboard(athkarActivity);
        } else {
            subVideoActivity.doSearch(subVideoActivity.searchInput.getText().toString().trim());
            LoadingRequest.hideSoftKeyboard(subVideoActivity);
        }
    }
}
