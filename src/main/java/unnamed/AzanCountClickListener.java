/*
 * Click handler that raises the session's time-change count by one while it is below the
 * activity's timeChangeRange, then refreshes the time-change UI, broadcasts an intent and reloads
 * prayer details. Each click disables the button for 500 ms so repeated taps cannot pass the limit
 * check twice at once.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AzanActivity;
import com.lorvirio.android.muminun.Utility.SessionApp;

public class AzanCountClickListener implements View.OnClickListener {
    public final AzanActivity activity;

    public AzanCountClickListener(AzanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onClick(View v) {
        activity.increaseButton.setEnabled(false);
        activity.increaseButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.increaseButton.setEnabled(true);
            }
        }, 500);
        int countTimeChange = activity.sessionApp.getCountTimeChange();
        AzanActivity instance = activity;
        // A count already at or above the range changes nothing, although the button is still
        // briefly disabled.
        if (countTimeChange < instance.timeChangeRange) {
            SessionApp recurrenceObject = instance.sessionApp;
            recurrenceObject.setCountTimeChange(recurrenceObject.getCountTimeChange() + 1);
            activity.refreshTimeChangeUi();
            AzanActivity ctx = activity;
            ctx.broadcastIntent(ctx);
            activity.getPrayerDetails();
        }
    }
}
