/*
 * Fires on any change of the auto switch, including ones made in code. Because setChecked notifies
 * the manual switch's listener only when its state really changes, setting it to the value it
 * already has does nothing further.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Common.AzanActivity;

/**
 * The auto switch is the inverse of the manual time-change switch. Flipping the manual switch
 * lets AzanToggleListener save the state and open or close the panel.
 */
public class TimeChangeAutoToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AzanActivity activity;

    public TimeChangeAutoToggleListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.timeChangeSwitch.setChecked(!isChecked);
    }
}
