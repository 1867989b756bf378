/*
 * Click listener that holds the azkar details dialog and dismisses it. The clicked view is
 * ignored, so one instance can serve several close controls.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;

/**
 * Closes the dialog, whichever view was clicked.
 */
public class AzkarCloseClickListener implements View.OnClickListener {
    public final DialogAzkarDetails dialog;

    public AzkarCloseClickListener(DialogAzkarDetails dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
