/*
 * On click, stops the dialog's sound player if one exists, then asks the dialog to check storage
 * permissions for its hosting activity.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

import java.util.Objects;

public class AthanSoundClickListener5 implements View.OnClickListener {
    public final DialogAthanSound dialog;

    public AthanSoundClickListener5(DialogAthanSound dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // The player can be null here, so stop is called only on an existing instance; without the
        // check the click would throw before the permission step.
        if (dialog.player != null)
            dialog. player.stop();

        if (dialog.prayerType == 1)
            Objects.requireNonNull(dialog);
        else
            Objects.requireNonNull(dialog);
        dialog.verifyStoragePermissions( dialog.getActivity());

    }
}
