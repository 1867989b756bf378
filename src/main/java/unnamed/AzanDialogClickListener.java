/*
 * Click handler that opens the activity's athan settings pop-up dialog; the clicked view itself is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AzanActivity;

public class AzanDialogClickListener implements View.OnClickListener  {
    public final AzanActivity activity;

    public AzanDialogClickListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.DialogAthanSettingPopUp();
    }
}
