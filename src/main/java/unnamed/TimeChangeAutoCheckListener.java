/*
 * Runs for every change of the auto switch, programmatic ones included, not only taps. setChecked
 * on timeChangeSwitch notifies that switch's listener only when its state actually changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

/**
 * The auto switch is the inverse of the manual time-change switch. Flipping the manual switch
 * lets AppSettingsCheckListener save the state and open or close the panel.
 */
public class TimeChangeAutoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppSettingsActivity activity;

    public TimeChangeAutoCheckListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.timeChangeSwitch.setChecked(!isChecked);
    }
}
