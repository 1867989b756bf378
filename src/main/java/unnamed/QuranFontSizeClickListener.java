/*
 * On click, stores the _25ssp dimension as the Quran font size, refreshes the shared recycler view
 * and scrolls back to the saved last page. It then highlights the one of three size boxes whose
 * dimension equals the stored size and clears the other two.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranVerticalActivity;
import com.intuit.ssp.R;

public class QuranFontSizeClickListener implements View.OnClickListener {
    public final QuranVerticalActivity activity;

    public QuranFontSizeClickListener(QuranVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getDimension returns pixels for the current display, so the stored size and the
        // comparisons below use the same units.
        activity.Session.setFontQuran(activity.getResources().getDimension(R.dimen._25ssp));
        QuranVerticalActivity.recycler_view.getAdapter().notifyDataSetChanged();
        // The scroll follows the refresh so the rebuilt list lands on the saved page.
        QuranVerticalActivity.recycler_view.scrollToPosition(activity.Session.getLastPage());

        // Float equality against the same getDimension values. Having just stored _25ssp, the
        // second branch matches unless _20ssp has the same pixel value; when none match, the
        // backgrounds stay unchanged.
        if (activity.Session.getFontQuran() == activity.getResources().getDimension(R.dimen._20ssp)) {
            activity.laySize1.setBackgroundColor(activity.getResources().getColor(com.lorvirio.android.muminun.R.color.transtrabi));
            activity.laySize2.setBackground(null);
            activity.laySize3.setBackground(null);
        } else if (activity.Session.getFontQuran() == activity.getResources().getDimension(R.dimen._25ssp)) {
            activity.laySize1.setBackground(null);
            activity.laySize2.setBackgroundColor(activity.getResources().getColor(com.lorvirio.android.muminun.R.color.transtrabi));
            activity.laySize3.setBackground(null);
        } else if (activity.Session.getFontQuran() == activity.getResources().getDimension(R.dimen._36ssp)) {
            activity.laySize1.setBackground(null);
            activity.laySize2.setBackground(null);
            activity.laySize3.setBackgroundColor(activity.getResources().getColor(com.lorvirio.android.muminun.R.color.transtrabi));
        }
    }
}
