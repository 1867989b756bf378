/*
 * Click handler in the app settings dialog that highlights the silent athan notification option
 * and greys out the two other silent options, then saves a value through the dialog's session.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class AppSettingColorClickListener2 implements View.OnClickListener {
    public final DialogAppSetting settingDialog;

    public AppSettingColorClickListener2(DialogAppSetting setting) {
        settingDialog = setting;
    }

    @Override
    public void onClick(View view) {
        // The chosen option gets R.color.trabi on its text and icon; SRC_ATOP tints only the
        // icon's opaque pixels.
        StringUtils.setTextColorFromResource(settingDialog, R.color.trabi, settingDialog.silentAthanNotifText);
        settingDialog.silentAthanNotifImage.setColorFilter(settingDialog.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(settingDialog, R.color.gray, settingDialog.silentJustNotifText);
        settingDialog.silentJustNotifImage.setColorFilter(settingDialog.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(settingDialog, R.color.gray, settingDialog.silentText);
        settingDialog.silentImage.setColorFilter(settingDialog.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        // Stores 0 through setAlertActivateSuhor; what 0 means is set by the session class.
        settingDialog.session.setAlertActivateSuhor(0);
    }
}
