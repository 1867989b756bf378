/*
 * Reacts to the alert toggle in the app-setting dialog. The checked state is first saved through
 * the dialog's session as the second alert's activation flag, and the same value then expands or
 * collapses alert2Layout.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;

public class AppSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogAppSetting dialog;

    public AppSettingCheckedListener(DialogAppSetting dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.session.setActivateAlert2(isChecked);
        dialog.setSectionExpanded(isChecked,dialog. alert2Layout);
    }
}
