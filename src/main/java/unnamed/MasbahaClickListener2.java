/*
 * On each click, increments the stored counter and shows it on countButton, then gives feedback by
 * alert mode: mode 0 plays mesbahaPlayer if one exists, and mode 1 vibrates for 250 ms.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;

public class MasbahaClickListener2 implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaClickListener2(DialogMasbaha dialog) {
    this.dialog=dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.session.setCountMesbaha(dialog.session.getCountMesbaha() + 1);
        dialog. countButton.setText(dialog.session.getCountMesbaha() + "");

        if (dialog.session.getMasbahaAlert() == 0) {
            if (dialog. mesbahaPlayer != null)
                dialog. mesbahaPlayer.start();

        } else if (dialog.session.getMasbahaAlert() == 1) {
            dialog. vibrator.vibrate(250);
        }
        // With count type 3 the target is the manual count; otherwise it is the custom count. A
        // 700 ms vibration fires whenever the counter is a nonzero multiple of the target, for
        // example at 33, 66 and 99 for a target of 33. The zero check on the target keeps % from
        // throwing ArithmeticException.
        if (dialog.session.getCustomCountTypeMasbaha() == 3) {
            if (dialog.session.getCountMesbaha() != 0 && dialog.session.getManualMesbahaCount() != 0 && dialog.session.getCountMesbaha() % dialog.session.getManualMesbahaCount() == 0) {
               dialog. vibrator.vibrate(700);
            }
        } else {
            if (dialog.session.getCountMesbaha() != 0 && dialog.session.getCustomCountMasbaha() != 0 && dialog.session.getCountMesbaha() % dialog.session.getCustomCountMasbaha() == 0) {
               dialog. vibrator.vibrate(700);
            }
        }
    }
}
