/*
 * Close control of the masbaha. It only dismisses the DialogMasbaha given at construction and
 * ignores which view was clicked.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;

/**
 * Closes the masbaha; its onDismiss releases both players.
 */
public class MasbahaCloseClickListener implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaCloseClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
