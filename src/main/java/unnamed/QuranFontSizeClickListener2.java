/*
 * Sets the saved Quran font size to the _13ssp dimension, which getDimension gives in pixels. It
 * then has the static pager's adapter refresh its pages.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.QuranActivity;
import com.intuit.ssp.R;

public class QuranFontSizeClickListener2 implements View.OnClickListener {
    public final QuranActivity activity;

    public QuranFontSizeClickListener2(QuranActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.Session.setFontQuran(activity.getResources().getDimension(R.dimen._13ssp));
        QuranActivity.pager.getAdapter().notifyDataSetChanged();
        // Reselects the last page stored in the session after the refresh.
        QuranActivity.pager.setCurrentItem(activity.Session.getLastPage());
    }
}
