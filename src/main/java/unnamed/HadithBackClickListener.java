/*
 * Click handler that makes its view act like the back button by calling onBackPressed on the given
 * HadithActivity.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.HadithActivity;

public class HadithBackClickListener implements View.OnClickListener {
    public final HadithActivity activity;

    public HadithBackClickListener(final HadithActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
