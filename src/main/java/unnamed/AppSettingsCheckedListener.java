/*
 * Forwards every check-state change of a compound button to the activity's session as the
 * button-volume-change setting; the button argument itself is ignored.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class AppSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final AppSettingsActivity activity;

    public AppSettingsCheckedListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.session.setButtonVolumeChange(isChecked);
    }
}
