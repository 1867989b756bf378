/*
 * Click handler that calls DialogAthanSettingPopUp on the given AzanActivity each time its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AzanActivity;

public class AthanSettingsClickListener implements View.OnClickListener {
    public final AzanActivity activity;

    public AthanSettingsClickListener(final AzanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.DialogAthanSettingPopUp();
    }
}
