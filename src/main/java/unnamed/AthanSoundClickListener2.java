/*
 * Click handler that switches the athan sound dialog to prayer type 2 and reloads its sounds.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

public class AthanSoundClickListener2 implements View.OnClickListener{

    public final DialogAthanSound sound;

    public AthanSoundClickListener2(DialogAthanSound sound) {
        this.sound = sound;
    }

    @Override
    public void onClick(View v) {
        // Set before loadSounds so the reload reads the new type.
        this.sound.prayerType = 2;
        this.sound.loadSounds();
    }
}
