/*
 * Click listener for alert 2's silent choice in the settings dialog. Every click recolors all
 * three alert 2 options, so clicking it again only repeats the same colors and stored value. The
 * choice reaches the session through setNotAlert2 after the views are updated.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

/**
 * Selects the silent option of alert 2. It is drawn in the trabi color, the two other options are
 * grayed, and 2 is stored.
 */
public class Alert2SilentClickListener implements View.OnClickListener {
    public final DialogAppSetting setting;

    public Alert2SilentClickListener(DialogAppSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert2AthanNotifText);
        setting.alert2AthanNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert2JustNotifText);
        setting.alert2JustNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.trabi, setting.alert2SilentText);
        // The icon's SRC_ATOP filter uses the same color resource as the text, so text and icon
        // always match.
        setting.alert2SilentImage.setColorFilter(setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        setting.session.setNotAlert2(2);
    }
}
