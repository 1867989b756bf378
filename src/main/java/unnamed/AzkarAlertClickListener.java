/*
 * Each click moves the session's azkar alert mode through the cycle 2, 1, 0 and back to 2, and
 * swaps the image to match the new mode.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;
import com.lorvirio.android.muminun.R;

public class AzkarAlertClickListener implements View.OnClickListener {
    public final DialogAzkarDetails details;

    public AzkarAlertClickListener(DialogAzkarDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {

        if (details.session.getAzkarAlert() == 2) {
            details.typeClickImage.setImageResource(R.drawable.ic_baseline_vibration_24);
            details.session.setAzkarAlert(1);
        } else if (details.session.getAzkarAlert() == 1) {
            details.typeClickImage.setImageResource(R.drawable.ic_baseline_notifications_active_24);
            details.session.setAzkarAlert(0);
        } else {
            details.typeClickImage.setImageResource(R.drawable.ic_baseline_notifications_off_24);
            details.session.setAzkarAlert(2);
        }
    }
}
