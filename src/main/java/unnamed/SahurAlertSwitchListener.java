/*
 * A switch listener that stores the checked state under both session sahur-alert flags, then
 * expands or collapses silentNotiLayout to match.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;

public class SahurAlertSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogAppSetting dialog;

    public SahurAlertSwitchListener(DialogAppSetting dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.session.setActivateSahurAlert(isChecked);
        dialog.session.setActivateCheckSahurAlert(isChecked);
        dialog.setSectionExpanded(isChecked, dialog.silentNotiLayout);
    }
}
