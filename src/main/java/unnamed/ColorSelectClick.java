/*
 * Click handler in the settings dialog that marks the athan-notification choice for alert 5 as
 * selected: its text and icon turn trabi, the just-notification and silent options turn gray, and
 * the session stores 0 through setNotAlert5.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAppSetting;
import com.lorvirio.android.muminun.R;

public class ColorSelectClick implements View.OnClickListener {
    public final DialogAppSetting settingsDialog;

    public ColorSelectClick(DialogAppSetting settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public void onClick(View view) {
        // SRC_ATOP tints only the icon's drawn pixels, so each image keeps its shape while taking
        // the new color.
        settingsDialog.alert5AthanNotifText.setTextColor(settingsDialog.getResources().getColor(R.color.trabi));
        settingsDialog.alert5AthanNotifImage.setColorFilter(settingsDialog.getResources().getColor(R.color.trabi), PorterDuff.Mode.SRC_ATOP);
        settingsDialog.alert5JustNotifText.setTextColor(settingsDialog.getResources().getColor(R.color.gray));
        settingsDialog.alert5JustNotifImage.setColorFilter(settingsDialog.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        settingsDialog.alert5SilentText.setTextColor(settingsDialog.getResources().getColor(R.color.gray));
        settingsDialog.alert5SilentImage.setColorFilter(settingsDialog.getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        settingsDialog.session.setNotAlert5(0);
    }


}
