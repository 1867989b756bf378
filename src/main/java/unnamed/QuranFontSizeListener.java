/*
 * On a tap, saves the _18ssp dimension as the Quran font size in the session. It then refreshes
 * the static pager's adapter and moves the pager to the session's last page.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranActivity;
import com.intuit.ssp.R;

public class QuranFontSizeListener implements android.view.View.OnClickListener {
    public final QuranActivity activity;

    public QuranFontSizeListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.Session.setFontQuran(activity.getResources().getDimension(R.dimen._18ssp));
        QuranActivity.pager.getAdapter().notifyDataSetChanged();
        // The position comes from the session's last page, not from the pager's current item.
        QuranActivity.pager.setCurrentItem(activity.Session.getLastPage());
    }
}
