/*
 * Increase button of the masbaha's manual count. The session holds the value, so the new count is
 * read back from it before customCountText shows it.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;

/**
 * Raises the manual target count by one and shows it.
 */
public class MasbahaIncreaseClickListener implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaIncreaseClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.session.setManualMesbahaCount(dialog.session.getManualMesbahaCount() + 1);
        dialog.customCountText.setText(dialog.session.getManualMesbahaCount() + "");
    }
}
