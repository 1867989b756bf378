/*
 * Click handler that resets the dialog's third alert choice. The athan-notification text and icon
 * are colored trabi, the just-notification and silent options are colored gray, and the session's
 * NotAlert3 value is set to 0.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class ColorResetClickListener implements View.OnClickListener {

    public final DialogAppSetting setting;
    public ColorResetClickListener(DialogAppSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        StringUtils.setTextColorFromResource(this.setting, R.color.trabi, this.setting.alert3AthanNotifText);
        // SRC_ATOP tints only the icon's drawn pixels and keeps its transparent areas.
        this.setting.alert3AthanNotifImage.setColorFilter(this.setting.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(this.setting, R.color.gray, this.setting.alert3JustNotifText);
        this.setting.alert3JustNotifImage.setColorFilter(this.setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(this.setting, R.color.gray, this.setting.alert3SilentText);
        this.setting.alert3SilentImage.setColorFilter(this.setting.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        // The stored 0 matches the option colored trabi above.
        this.setting.session.setNotAlert3(0);
    }
}
