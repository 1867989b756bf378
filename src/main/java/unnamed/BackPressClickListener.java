/*
 * Click handler that sends the reading activity back by calling its onBackPressed, as the system
 * back button would.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.ReadActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final ReadActivity activity;

    public BackPressClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
