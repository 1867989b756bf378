/*
 * Highlights the alert3JustNotif option in the settings dialog. Its text and icon take the trabi
 * color, while the alert3AthanNotif and alert3Silent options turn gray, and
 * session.setNotAlert3(1) stores the choice. All three options are repainted on every click, so
 * the result does not depend on the option chosen before.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class ColorSwitchClickListener implements View.OnClickListener {

    public final DialogAppSetting dialog;

    public ColorSwitchClickListener(DialogAppSetting dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Set text colors based on selection
        StringUtils.setTextColorFromResource(dialog, R.color.gray, dialog.alert3AthanNotifText);
        // SRC_ATOP keeps the icon's shape and replaces only its color.
        dialog.alert3AthanNotifImage.setColorFilter(dialog.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        StringUtils.setTextColorFromResource(dialog, R.color.trabi, dialog.alert3JustNotifText);
        dialog.alert3JustNotifImage.setColorFilter(dialog.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);

        StringUtils.setTextColorFromResource(dialog, R.color.gray, dialog.alert3SilentText);
        dialog.alert3SilentImage.setColorFilter(dialog.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        // Update the alert setting in the session
        dialog.session.setNotAlert3(1);
    }
}
