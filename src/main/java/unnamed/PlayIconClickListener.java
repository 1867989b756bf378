/*
 * Play icon of DialogAthanSound's preview. The check reads dialog.player, which
 * PlaybackCompletionListener2 sets to null after a finished preview, so a click after completion
 * takes the replay branch through DialogAthanSound.playPreview.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

/**
 * Stops the preview while it plays; otherwise plays the picked sound again. Nothing happens before
 * a sound is picked.
 */
public class PlayIconClickListener implements View.OnClickListener {
    public final DialogAthanSound dialog;

    public PlayIconClickListener(DialogAthanSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.player != null && dialog.player.isPlaying()) {
            dialog.player.stop();
        } else if (dialog.selectedMusicUri != null) {
            DialogAthanSound.playPreview(dialog, dialog.getActivity(), dialog.selectedMusicUri);
        }
    }
}
