/*
 * Handles a tap on the increase button of the settings screen. Each tap adds one to the session's
 * time-change count, then refreshes the display and broadcasts the change.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.Utility.SessionApp;

public class AppSettingsClickListener2 implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public AppSettingsClickListener2(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Keeps the button disabled for 500 ms, so rapid taps cannot raise the count more than
        // once per half second.
        activity.increaseButton.setEnabled(false);
        activity.increaseButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.increaseButton.setEnabled(true);
            }
        }, 500);
        // The count stops at timeRange; with timeRange 3 and a count of 3, a tap changes nothing
        // and sends no broadcast.
        if (activity.session.getCountTimeChange() < activity.timeRange) {
            SessionApp session = activity.session;
            session.setCountTimeChange(session.getCountTimeChange() + 1);
            activity.refreshTimeDisplay();
            activity.broadcastIntent(activity);
        }
    }
}
