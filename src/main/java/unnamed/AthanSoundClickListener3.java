/*
 * On click, sets the dialog's prayerType to 4 and then calls loadSounds, so the field is already
 * updated when loadSounds runs.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

public class AthanSoundClickListener3 implements View.OnClickListener {
    public final DialogAthanSound dialog;

    public AthanSoundClickListener3(DialogAthanSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.prayerType = 4;
        dialog.loadSounds();
    }
}
