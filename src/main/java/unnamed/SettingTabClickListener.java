/*
 * Click handler for one of three secondary alert options. It colors the just-notify text and icon
 * in the trabi color, turns the athan-notify and silent options gray, and stores 1 in the session
 * through setNotAlert2.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class SettingTabClickListener implements View.OnClickListener{
    public final DialogAppSetting setting;
    public SettingTabClickListener(DialogAppSetting fragment){
        this.setting = fragment;
    }
    @Override
    public void onClick(View v) {
        // Each text helper call takes the same color resource as the tint of the icon beside it,
        // so text and icon always match.
        StringUtils.setTextColorFromResource(setting,R.color.gray,setting.alert2AthanNotifText);
        setting.alert2AthanNotifImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        StringUtils.setTextColorFromResource(setting,R.color.trabi,setting.alert2JustNotifText);
        setting.alert2JustNotifImage.setColorFilter(setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);

        StringUtils.setTextColorFromResource(setting,R.color.gray,setting.alert2SilentText);
        setting.alert2SilentImage.setColorFilter(setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        setting.session.setNotAlert2(1);

    }
}
