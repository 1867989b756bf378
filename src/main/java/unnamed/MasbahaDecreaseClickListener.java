/*
 * Decrease button of the masbaha's manual count: it reads the count from the session, writes back
 * one less, and shows the stored value in customCountText.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;

/**
 * Lowers the manual target count by one and shows it; it stops at 0.
 */
public class MasbahaDecreaseClickListener implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaDecreaseClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The guard keeps the count from going below 0; at 0 the text is still refreshed and shows
        // 0.
        if (dialog.session.getManualMesbahaCount() > 0) {
            dialog.session.setManualMesbahaCount(dialog.session.getManualMesbahaCount() - 1);
        }
        dialog.customCountText.setText(dialog.session.getManualMesbahaCount() + "");
    }
}
