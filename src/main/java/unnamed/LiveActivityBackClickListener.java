/*
 * Click listener that sends a click on the live screen's back control to that activity's
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.LiveActivity;

public class LiveActivityBackClickListener implements View.OnClickListener {

    public final LiveActivity activity;

    public LiveActivityBackClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
