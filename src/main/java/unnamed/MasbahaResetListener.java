/*
 * On a tap, offers to reset the stored counter, but only when it is above zero. The user must
 * accept a confirmation dialog before the session count is set to 0 and the count button shows the
 * new value.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

public class MasbahaResetListener implements android.view.View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaResetListener(DialogMasbaha masbaha) {
        this.dialog = masbaha;
    }

    @Override
    public void onClick(View v) {
        // At zero or below, the tap does nothing and no dialog appears.
        if (dialog.session.getCountMesbaha().intValue() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getActivity());
            // The dialog is not cancelable, so only OK or Cancel closes it, and Cancel leaves the
            // count unchanged.
            builder.setTitle(dialog.getResources().getString(R.string.confirmation_mess))
                    .setMessage(dialog.getResources().getString(R.string.are_you_sure))
                    .setCancelable(false)
                    .setPositiveButton(dialog.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int whichButton) {
                            dialog.session.setCountMesbaha(0);

                            // The text is read back from the session after the write, so the
                            // button shows whatever the session now holds; appending "" turns the
                            // number into a String.
                            dialog.countButton.setText(dialog.session.getCountMesbaha() + "");

                        }
                    })
                    .setNegativeButton(dialog.getResources().getString(R.string.cancel_btn), null)
                    .show();
        }
    }
}
