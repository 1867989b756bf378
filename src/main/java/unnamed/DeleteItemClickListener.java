/*
 * The delete runs before loadSounds, so the reload already reads the table without that row. Both
 * calls run on the click thread.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.DTO.SoundSelectorDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

/**
 * Deletes a custom athan sound from the CustomAzan table and rebuilds the sound list.
 */
public class DeleteItemClickListener implements View.OnClickListener {
    public final DialogAthanSound.AzanSoundAdapter adapter;
    public final SoundSelectorDTOs sound;

    public DeleteItemClickListener(DialogAthanSound.AzanSoundAdapter adapter, SoundSelectorDTOs sound) {
        this.adapter = adapter;
        this.sound = sound;
    }

    @Override
    public void onClick(View v) {
        // The id comes from the sound this listener was built with, and the database is reached
        // through the adapter's dialog field.
        adapter.dialog.database.DeleteVoice(sound.getCustomSoundId());
        adapter.dialog.loadSounds();
    }
}
