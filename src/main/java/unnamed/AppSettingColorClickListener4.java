/*
 * Click handler in the app settings dialog that marks the silent option for alert 5 as chosen. It
 * tints both other options' text and icons gray, colours the silent option's text and icon with
 * R.color.trabi, then saves 2 through session.setNotAlert5.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class AppSettingColorClickListener4 implements View.OnClickListener {
    public final DialogAppSetting setting;
    public AppSettingColorClickListener4(DialogAppSetting dialogAppSetting) {
        setting = dialogAppSetting;
    }
    @Override
    public void onClick(View v) {
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert5AthanNotifText);
        // SRC_ATOP paints the colour only where the icon has pixels, so its shape stays and only
        // its colour changes.
        setting.alert5AthanNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert5JustNotifText);
        setting.alert5JustNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.trabi, setting.alert5SilentText);
        setting.alert5SilentImage.setColorFilter(setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        // The choice is saved only after all six views are recoloured.
        setting.session.setNotAlert5(2);
    }
}
