/*
 * Writes each change of the Maliki switch in AppSettingsActivity straight to the session, so the
 * stored flag follows the switch's checked state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class MalikiCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppSettingsActivity activity;

    public MalikiCheckListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.session.setActivateMaliki(isChecked);
    }
}
