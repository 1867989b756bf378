/*
 * Click listener that sets the dialog's prayerType to 3 and only then calls loadSounds, so the
 * sounds load for that updated type.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

public class AthanSoundClick implements View.OnClickListener {
    public final DialogAthanSound dialog;

    public AthanSoundClick(DialogAthanSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.prayerType = 3;
        dialog.loadSounds();
    }
}
