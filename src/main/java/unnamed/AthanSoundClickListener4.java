/*
 * A click handler that sets the dialog's prayer type to 5 and then reloads its sounds, so
 * loadSounds reads the new type.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

public class AthanSoundClickListener4 implements View.OnClickListener {
    public final DialogAthanSound dialog;

    public AthanSoundClickListener4(DialogAthanSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.prayerType = 5;
        dialog.loadSounds();
    }
}
