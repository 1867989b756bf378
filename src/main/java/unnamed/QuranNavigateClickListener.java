/*
 * On click, the shared static recycler_view scrolls to the session's booked page, which is then
 * saved as the last page. The bookmark icon is refreshed from that freshly stored page, and
 * AdManager.BuildFullComponentAds is finally called for the QuranNavigateToMark position.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Common.QuranVerticalActivity;
import com.lorvirio.android.muminun.Utility.Constance;

public class QuranNavigateClickListener implements View.OnClickListener {
    public final QuranVerticalActivity activity;

    public QuranNavigateClickListener(QuranVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuranVerticalActivity.recycler_view.scrollToPosition(activity.Session.getBookedLastPage());
        activity.Session.setLastPage(activity.Session.getBookedLastPage());
        activity.updateBookmarkIcon(activity.Session.getLastPage());
        new AdManager(activity).BuildFullComponentAds(Constance.FullscreenPosition.QuranNavigateToMark);
    }
}
