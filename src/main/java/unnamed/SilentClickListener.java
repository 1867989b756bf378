/*
 * Works on six views of the dialog, a text and an icon for each of the three options, so that
 * after a tap the highlight matches the value just stored in the session.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

/**
 * Selects the silent option of the sahur alert. It is drawn in the trabi color, the two other
 * options are grayed, and 2 is stored.
 */
public class SilentClickListener implements View.OnClickListener {
    public final DialogAppSetting setting;

    public SilentClickListener(DialogAppSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // Text colors go through StringUtils.setTextColorFromResource and icons through a color
        // filter in SRC_ATOP mode, which tints the icon's opaque pixels and keeps its
        // transparency.
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.silentAthanNotifText);
        setting.silentAthanNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.silentJustNotifText);
        setting.silentJustNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.trabi, setting.silentText);
        setting.silentImage.setColorFilter(setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        // 2 is this option's code; only this stored value lasts, while the colors live on the
        // current views.
        setting.session.setAlertActivateSuhor(2);
    }
}
