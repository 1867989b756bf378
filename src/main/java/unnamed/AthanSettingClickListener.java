/*
 * Every click on the view this listener is attached to calls DialogAthanSettingPopUp on the
 * DialogAppSetting passed to the constructor.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;

public class AthanSettingClickListener implements View.OnClickListener {
    public final DialogAppSetting dialog;

    public AthanSettingClickListener(DialogAppSetting dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.DialogAthanSettingPopUp();
    }
}
