/*
 * Handles a tap on one row of the sound list. It marks that row as selected in the adapter, copies
 * the row's sound details into the owning dialog and plays a preview, then redraws the list.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.lorvirio.android.muminun.DTO.SoundSelectorDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

public class AthanSoundClickListener6 implements android.view.View.OnClickListener {
    public final DialogAthanSound.AzanSoundAdapter adapter;
    public final int position;
    public final SoundSelectorDTOs sound;

    public AthanSoundClickListener6(DialogAthanSound.AzanSoundAdapter adapter, int position, SoundSelectorDTOs sound) {
        this.adapter = adapter;
        this.position = position;
        this.sound = sound;
    }

    @Override
    public void onClick(View v) {

        adapter.selectedPosition = position;
        // The same URL string is stored twice: parsed as a Uri for playback, and raw as the custom
        // path.
        adapter.dialog.selectedMusicUri = Uri.parse(sound.getSoundUrl());
        adapter.dialog.customSoundPath = sound.getSoundUrl();
        adapter.dialog.customSoundId = sound.getCustomSoundId();
        adapter.dialog.soundId = sound.getSoundId();
        // The preview uses the Uri assigned just above, so the field writes must come first.
        DialogAthanSound.playPreview(adapter.dialog, adapter.dialog.getActivity(), adapter.dialog.selectedMusicUri);
        // Rebinds every row, so rows drawn before selectedPosition changed are redrawn with the
        // new value.
        adapter.notifyDataSetChanged();
    }
}
