/*
 * Click handler that cycles the stored masbaha alert setting 2 to 1 to 0 and back to 2, and sets
 * the icon for the new value: vibration for 1, active notifications for 0, notifications off for
 * 2.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

public class MasbahaAlertClickListener implements View.OnClickListener {

    public final DialogMasbaha masbaha;

    public MasbahaAlertClickListener(DialogMasbaha masbaha) {
        this.masbaha = masbaha;
    }

    @Override
    public void onClick(View v) {
        if (masbaha.session.getMasbahaAlert() == 2) {
            masbaha.alertIcon.setImageResource(R.drawable.ic_baseline_vibration_24);
            masbaha.session.setMasbahaAlert(1);
        } else if (masbaha.session.getMasbahaAlert() == 1) {
            masbaha.alertIcon.setImageResource(R.drawable.ic_baseline_notifications_active_24);
            masbaha.session.setMasbahaAlert(0);
        } else {
            masbaha.alertIcon.setImageResource(R.drawable.ic_baseline_notifications_off_24);
            masbaha.session.setMasbahaAlert(2);
        }

    }
}
