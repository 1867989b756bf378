/*
 * Listener for the time-change switch in app settings. It saves the new state, puts the auto
 * switch in the opposite state, expands or collapses the time-change panel, and on turning off
 * resets the time-change count before refreshing and broadcasting.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.Utility.ViewAnimation;

public class AppSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppSettingsActivity activity;
    public AppSettingsCheckListener(AppSettingsActivity appSettingsActivity) {
        activity = appSettingsActivity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.session.setActivateTimeChange(isChecked);
        // Setting the auto switch to the opposite value keeps the two switches from both showing
        // on at once.
        activity.timeChangeAutoSwitch.setChecked(!isChecked);
        if (isChecked) {
            ViewAnimation.expand(activity.timeChangeLayout, new EmptyAnimListener(activity));
        } else {
            ViewAnimation.collapse(activity.timeChangeLayout);
        }
        // Only turning the switch off clears the count, so the shown times and the broadcast
        // reflect the reset.
        if (!isChecked) {
            activity.session.setCountTimeChange(0);
            activity.refreshTimeDisplay();
            activity.broadcastIntent(activity);
        }
    }
}
