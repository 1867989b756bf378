/*
 * Click handler that asks the AzanActivity to open its athan settings popup.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AzanActivity;

public class AzanSettingClickListener implements View.OnClickListener {
    public final AzanActivity activity;
    public AzanSettingClickListener(AzanActivity azanActivity) { activity = azanActivity; }
    @Override
    public void onClick(View v) {
        activity.DialogAthanSettingPopUp();
    }
}
