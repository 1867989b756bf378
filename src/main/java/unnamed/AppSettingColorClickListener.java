/*
 * Click handler for one notification option in the app settings dialog. It tints this option's
 * text and icon with the trabi color, grays out the two sibling options, and then stores 1 through
 * the session's setAlertActivateSuhor.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class AppSettingColorClickListener implements View.OnClickListener {
    public final DialogAppSetting setting;

    public AppSettingColorClickListener(DialogAppSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.silentAthanNotifText);
        // SRC_ATOP recolors only the icon's drawn pixels and keeps its transparent areas, so each
        // icon matches the color of its text.
        setting.silentAthanNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        StringUtils.setTextColorFromResource(setting, R.color.trabi, setting.silentJustNotifText);
        setting.silentJustNotifImage.setColorFilter(setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);

        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.silentText);
        setting.silentImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        // The session value is written after all three options are recolored, so what is stored
        // matches what the user sees.
        setting.session.setAlertActivateSuhor(1);
    }
}
