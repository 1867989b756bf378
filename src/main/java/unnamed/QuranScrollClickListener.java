/*
 * Click handler that sets the shared scroll speed to 15000, starts a smooth scroll of the static
 * recycler view to position 604, and hides the activity's chrome.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranVerticalActivity;

public class QuranScrollClickListener implements View.OnClickListener {
    public final QuranVerticalActivity activity;
    public QuranScrollClickListener(QuranVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The speed is set before the scroll starts.
        QuranVerticalActivity.scrollSpeed = 15000.0F;
        QuranVerticalActivity.recycler_view.smoothScrollToPosition(604);
        this.activity.setChromeVisible(false);
    }
}
