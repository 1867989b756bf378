/*
 * Click handler that selects the alert5 just-notification option in the settings dialog. Its text
 * and icon take the trabi color, the athan-notification and silent options turn gray, and the
 * session then stores 1 through setNotAlert5.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class AppSettingClickListener implements View.OnClickListener{

    public final DialogAppSetting settings;

    public AppSettingClickListener(DialogAppSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        StringUtils.setTextColorFromResource(this.settings, R.color.gray, this.settings.alert5AthanNotifText);
        // SRC_ATOP tints only the icon's opaque pixels, so its shape is kept and only its color
        // changes.
        this.settings.alert5AthanNotifImage.setColorFilter(this.settings.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(this.settings, R.color.trabi, this.settings.alert5JustNotifText);
        this.settings.alert5JustNotifImage.setColorFilter(this.settings.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        StringUtils.setTextColorFromResource(this.settings, R.color.gray, this.settings.alert5SilentText);
        this.settings.alert5SilentImage.setColorFilter(this.settings.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        this.settings.session.setNotAlert5(1);
    }
}
