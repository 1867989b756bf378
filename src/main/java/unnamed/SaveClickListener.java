/*
 * Order matters: the choice is saved while the dialog is still showing, and only then is the
 * dialog dismissed.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

/**
 * Stores the picked sound for the dialog's prayer and closes the dialog.
 */
public class SaveClickListener implements View.OnClickListener {
    public final DialogAthanSound dialog;

    public SaveClickListener(DialogAthanSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.saveSelectedSound();
        dialog.dismiss();
    }
}
