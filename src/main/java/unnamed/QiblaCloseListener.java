/*
 * Close listener for DialogQiblaCalibrate. It dismisses the dialog stored at construction and
 * keeps no other state, so it can be set on several views.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogQiblaCalibrate;

/**
 * Closes the dialog, whichever view was clicked.
 */
public class QiblaCloseListener implements View.OnClickListener {
    public final DialogQiblaCalibrate dialog;

    public QiblaCloseListener(DialogQiblaCalibrate dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
