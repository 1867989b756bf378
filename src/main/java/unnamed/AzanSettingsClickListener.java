/*
 * Click listener that keeps nothing but the settings activity and calls its
 * DialogAthanSettingPopUp method on every click.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

/**
 * Each click opens the athan settings popup of the settings screen.
 */
public class AzanSettingsClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public AzanSettingsClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.DialogAthanSettingPopUp();
    }
}
