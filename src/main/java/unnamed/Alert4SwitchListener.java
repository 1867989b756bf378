/*
 * Keeps the alert 4 on/off setting and the visibility of its section in step. The session is
 * written first; then the dialog's section helper gets the new state and alert 4's layout.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;

/**
 * Saves the alert 4 switch and expands or collapses its settings section to match.
 */
public class Alert4SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogAppSetting dialog;

    public Alert4SwitchListener(DialogAppSetting dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.session.setActivateAlert4(isChecked);
        dialog.setSectionExpanded(isChecked, dialog.alert4Layout);
    }
}
