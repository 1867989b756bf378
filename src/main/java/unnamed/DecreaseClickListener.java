/*
 * Serves both the settings screen and the athan screen. The constructor used decides which
 * activity field is non-null. onClick then uses that activity's button, session, bound and refresh
 * method. On the athan screen a step also reloads the prayer details after the broadcast.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.Common.AzanActivity;

/**
 * The "-1 hour" button of the time change, the mirror of AppSettingsClickListener2 and
 * AzanCountClickListener. The count only falls while above minus the range.
 */
public class DecreaseClickListener implements View.OnClickListener {
    public final AppSettingsActivity settingsActivity;
    public final AzanActivity azanActivity;

    public DecreaseClickListener(AppSettingsActivity activity) {
        this.settingsActivity = activity;
        this.azanActivity = null;
    }

    public DecreaseClickListener(AzanActivity activity) {
        this.settingsActivity = null;
        this.azanActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button stays disabled for 500 ms so rapid repeat taps are ignored.
        final View button = settingsActivity != null ? settingsActivity.decreaseButton : azanActivity.decreaseButton;
        button.setEnabled(false);
        button.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 500);
        if (settingsActivity != null) {
            // The lower bound is exclusive. With timeRange 3 the count can fall from -2 to -3, but
            // a click at -3 changes nothing.
            if (settingsActivity.session.getCountTimeChange() > -settingsActivity.timeRange) {
                settingsActivity.session.setCountTimeChange(settingsActivity.session.getCountTimeChange() - 1);
                settingsActivity.refreshTimeDisplay();
                // The refresh and the broadcast run only when the count actually changed, so a
                // click at the limit neither redraws nor broadcasts.
                settingsActivity.broadcastIntent(settingsActivity);
            }
        } else {
            // The athan screen reads its bound from timeChangeRange and its session from
            // sessionApp, not from the settings fields.
            if (azanActivity.sessionApp.getCountTimeChange() > -azanActivity.timeChangeRange) {
                azanActivity.sessionApp.setCountTimeChange(azanActivity.sessionApp.getCountTimeChange() - 1);
                azanActivity.refreshTimeChangeUi();
                azanActivity.broadcastIntent(azanActivity);
                azanActivity.getPrayerDetails();
            }
        }
    }
}
