/*
 * Click handler that starts auto-scrolling the Quran view: it sets the static scrollSpeed to 3000,
 * smooth-scrolls the static recycler_view toward position 604, and hides the activity chrome.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranVerticalActivity;

public class QuranScrollClickListener2 implements View.OnClickListener {
    public final QuranVerticalActivity activity;
    public QuranScrollClickListener2(QuranVerticalActivity quranVerticalActivity) {
        activity = quranVerticalActivity;
    }
    @Override
    public void onClick(View v) {
        QuranVerticalActivity.scrollSpeed = 3000f;
        QuranVerticalActivity.recycler_view.smoothScrollToPosition(604);
        activity.setChromeVisible(false);
    }
}
