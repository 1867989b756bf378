/*
 * Click listener for one of the three mutually exclusive notification options of alert 1 in the
 * settings dialog, acting through the dialog's public text views, icons and session. Each click
 * repaints all three options, not just the chosen one, so the display is right whatever was
 * selected before. The choice is saved last.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

/**
 * Selects the athan-notification option of alert 1. It is drawn in the trabi color, the two other options are
 * grayed, and 0 is stored.
 */
public class Alert1AthanNotifClickListener implements View.OnClickListener {
    public final DialogAppSetting setting;

    public Alert1AthanNotifClickListener(DialogAppSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        StringUtils.setTextColorFromResource(setting, R.color.trabi, setting.alert1AthanNotifText);
        // SRC_ATOP tints only the icon's opaque pixels with the color, so its shape is kept.
        setting.alert1AthanNotifImage.setColorFilter(setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert1JustNotifText);
        setting.alert1JustNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert1SilentText);
        setting.alert1SilentImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        setting.session.setNotAlert1(0);
    }
}
