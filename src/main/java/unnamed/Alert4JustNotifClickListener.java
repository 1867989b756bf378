/*
 * Click listener for alert 4's just-notification choice in the settings dialog. It recolors all
 * three alert 4 option texts and icons on every click, highlighting this one and graying the other
 * two. It writes the choice to the dialog's session only after the views are updated.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

/**
 * Selects the just-notification option of alert 4. It is drawn in the trabi color, the two other options are
 * grayed, and 1 is stored.
 */
public class Alert4JustNotifClickListener implements View.OnClickListener {
    public final DialogAppSetting setting;

    public Alert4JustNotifClickListener(DialogAppSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert4AthanNotifText);
        setting.alert4AthanNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.trabi, setting.alert4JustNotifText);
        // The icon is tinted with the same color resource as its text through an SRC_ATOP filter,
        // which affects only its opaque pixels.
        setting.alert4JustNotifImage.setColorFilter(setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert4SilentText);
        setting.alert4SilentImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        setting.session.setNotAlert4(1);
    }
}
