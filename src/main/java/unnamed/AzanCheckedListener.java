/*
 * Stores every toggle of a compound button in the activity's app session through
 * setActivateMaliki; the button argument is not used.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Common.AzanActivity;

public class AzanCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final AzanActivity activity;

    public AzanCheckedListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.sessionApp.setActivateMaliki(isChecked);
    }
}
