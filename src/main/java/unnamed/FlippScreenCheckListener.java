/*
 * Switch listener that stores each new checked state of the flip-screen option in the activity's
 * session as soon as it changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class FlippScreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppSettingsActivity activity;

    public FlippScreenCheckListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.session.setFlippScreenChange(isChecked);

    }
}
