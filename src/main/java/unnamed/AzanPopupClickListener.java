/*
 * Click handler that opens the Athan setting pop-up on the AzanActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AzanActivity;

public class AzanPopupClickListener implements View.OnClickListener {
    public final AzanActivity activity;
    public AzanPopupClickListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.DialogAthanSettingPopUp();
    }
}
