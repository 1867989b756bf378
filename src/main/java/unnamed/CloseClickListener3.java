/*
 * Calls dismiss on the dialog it was built with, so this button closes the dialog through the same
 * dismissal path as any other way of closing it.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

/**
 * Closes the athan sound dialog; its onDismiss stops a preview that is still playing.
 */
public class CloseClickListener3 implements View.OnClickListener {
    public final DialogAthanSound dialog;

    public CloseClickListener3(DialogAthanSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
