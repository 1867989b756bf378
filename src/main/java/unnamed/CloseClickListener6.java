/*
 * Dismisses the audio list dialog it was built with. The clicked view is never read, so one
 * instance can serve several close controls.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAudioList;

/**
 * Closes the dialog, whichever view was clicked.
 */
public class CloseClickListener6 implements View.OnClickListener {
    public final DialogAudioList dialog;

    public CloseClickListener6(DialogAudioList dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
