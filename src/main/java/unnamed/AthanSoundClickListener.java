/*
 * Click handler in the athan sound dialog that sets prayer type 1 and then reloads the dialog's
 * sound list.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

public class AthanSoundClickListener implements View.OnClickListener{
    public final DialogAthanSound dialog;
    public AthanSoundClickListener(DialogAthanSound dialogAthanSound) { dialog = dialogAthanSound; }
    @Override
    public void onClick(View v) {
        dialog.prayerType = 1;
        dialog.loadSounds();
    }
}
