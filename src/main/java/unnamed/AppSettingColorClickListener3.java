/*
 * On click, highlights the alert3 silent option in the trabi color and turns the alert3
 * athan-notif and just-notif options gray. It then stores 2 as the third alert setting in the
 * session.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class AppSettingColorClickListener3 implements View.OnClickListener {
    public final DialogAppSetting setting;

    public AppSettingColorClickListener3(DialogAppSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert3AthanNotifText);
        // SRC_ATOP tints only the icon's opaque pixels, so the icon keeps its shape and takes the
        // new color.
        setting.alert3AthanNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.gray, setting.alert3JustNotifText);
        setting.alert3JustNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(setting, R.color.trabi, setting.alert3SilentText);
        setting.alert3SilentImage.setColorFilter(setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        // Stored after the views are recolored; value 2 goes with the silent option highlighted
        // above.
        setting.session.setNotAlert3(2);
    }
}
