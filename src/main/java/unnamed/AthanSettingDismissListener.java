/*
 * Click handler that closes the athan settings dialog it was built with, whichever view was
 * tapped.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;

public class AthanSettingDismissListener implements View.OnClickListener {
    public final DialogAthanSetting setting;

    public AthanSettingDismissListener(DialogAthanSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        setting.dismiss();
    }
}
