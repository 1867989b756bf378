/*
 * Reacts to the azan toggle on the prayer screen. It stores the new state in the session, sets the
 * time-change auto switch to the opposite state, and expands or collapses the time-change layout.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lorvirio.android.muminun.Common.AzanActivity;
import com.lorvirio.android.muminun.Utility.ViewAnimation;

public class AzanToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AzanActivity activity;

    public AzanToggleListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        activity.sessionApp.setActivateTimeChange(isChecked);
        // Setting this switch may fire that switch's own change listener, so the two switches stay
        // mutually exclusive.
        activity.timeChangeAutoSwitch.setChecked(!isChecked);
        LinearLayout layout = activity.timeChangeLayout;
        if (isChecked) {
            // The layout is only expanded here; the session count and UI are left as they are
            // while the feature is on.
            ViewAnimation.expand(layout, new EmptyAnimListener(activity));
        } else {
            ViewAnimation.collapse(layout);
            // Turning the feature off zeroes the stored count, redraws the time-change UI with
            // that zero, and then broadcasts, in that order.
            activity.sessionApp.setCountTimeChange(0);
            activity.refreshTimeChangeUi();
            activity.broadcastIntent(activity);
        }
    }
}
