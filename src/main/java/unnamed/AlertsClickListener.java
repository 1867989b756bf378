/*
 * Click listener for the alerts row of the settings screen. It holds only the activity and reads
 * the arrow and sub-layout from it at click time, so it sees them even if they are set after the
 * listener is built.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class AlertsClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public AlertsClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the alerts arrow and sub-layout to the activity's toggleSection helper.
        AppSettingsActivity.toggleSection(activity, activity.alertArrow, activity.alertSubLayout);
    }
}
