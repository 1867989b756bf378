/*
 * Checkbox listener that saves each new checked state as the silent-mode flag in the settings
 * activity's session.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class SilentModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppSettingsActivity activity;

    public SilentModeCheckListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.session.setActivateSilent(isChecked);
    }
}
