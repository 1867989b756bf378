/*
 * Applies the _36ssp font size in QuranVerticalActivity and redraws the page list at the saved
 * page. It then highlights the matching size option: whichever of laySize1, laySize2 and laySize3
 * matches the stored size gets the transtrabi background, and the other two are cleared.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranVerticalActivity;
import com.intuit.ssp.R;

public class FontSizeClickListener implements View.OnClickListener {
    public final QuranVerticalActivity activity;

    public FontSizeClickListener(QuranVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Update the stored font size
        activity.Session.setFontQuran(activity.getResources().getDimension(R.dimen._36ssp));

        // Refresh RecyclerView
        QuranVerticalActivity.recycler_view.getAdapter().notifyDataSetChanged();
        // Once the rows are rebound, the list moves to the page that Session.getLastPage()
        // returns.
        QuranVerticalActivity.recycler_view.scrollToPosition(activity.Session.getLastPage());

        // Update UI based on font size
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
