/*
 * Toggle for the masbaha's recitation playback. When voicePlayer is playing, the click stops and
 * releases it, clears the field, restores the play icon and re-enables countButton. Otherwise it
 * resets alertType and hands the audio at selectedIndex in audioUris to DialogMasbaha.playAudio.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

/**
 * Plays the recitation of the shown phrase, repeated by MasbahaCompletionListener until the
 * target is reached; a click while it plays stops it and gives the count button back.
 */
public class MasbahaPlayVoiceClickListener implements View.OnClickListener {
    public final DialogMasbaha dialog;

    public MasbahaPlayVoiceClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.voicePlayer != null && dialog.voicePlayer.isPlaying()) {
            dialog.voicePlayer.stop();
            dialog.voicePlayer.release();
            // Clearing the field after release makes the next click take the play branch, since a
            // null player fails the first check.
            dialog.voicePlayer = null;
            dialog.playVoiceIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            dialog.countButton.setEnabled(true);
        } else {
            // alertType counts the completed playbacks of this run.
            dialog.alertType = 0;
            DialogMasbaha.playAudio(dialog, dialog.getActivity(), dialog.audioUris.get(dialog.selectedIndex));
        }
    }
}
