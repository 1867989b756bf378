/*
 * On a toggle change, saves the new checked state as the third alert's activation flag in the
 * dialog's session, then expands or collapses the dialog's third-alert layout to match.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;

public class AlertToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogAppSetting dialog;

    public AlertToggleListener(DialogAppSetting setting) {
        this.dialog = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.session.setActivateAlert3(isChecked);
        // Runs after the session write, so the layout follows the value that was just saved.
        dialog.setSectionExpanded(isChecked, dialog.alert3Layout);
    }
}
