/*
 * Reset handler for the prayer-bead counter dialog. It zeroes and redisplays the count and
 * advances the selected phrase with wrap-around. If the voice player is playing, it pauses it and
 * restores the play controls.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

public class MasbahaResetClickListener implements View.OnClickListener{

    public final DialogMasbaha dialog;

    public MasbahaResetClickListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The count is written to the session first and then read back for the label, so the
        // button always shows the stored value.
        dialog.session.setCountMesbaha(0);
        dialog.countButton.setText(dialog.session.getCountMesbaha() + "");
        if (dialog.tasbehaTexts.size() > 0) {
            // With three phrases, index 2 (or anything larger) wraps to 0, while index 0 moves to
            // 1. When the list is empty, the index is left unchanged.
            if (dialog.selectedIndex >= dialog.tasbehaTexts.size() - 1) {
                dialog.selectedIndex = 0;
                dialog.nameText.setText(dialog.tasbehaTexts.get(dialog.selectedIndex));
                // The selected index is stored in the session as well, so the chosen phrase is
                // kept along with it.
                dialog.session.setMesbahaText(dialog.selectedIndex);
            } else {

                dialog.selectedIndex++;
                dialog.nameText.setText(dialog.tasbehaTexts.get(dialog.selectedIndex));
                dialog.session.setMesbahaText(dialog.selectedIndex);
            }
        }

        // Only a player that is currently playing is reset. A paused player stays referenced and
        // untouched.
        if (dialog.voicePlayer != null){
            if (dialog.voicePlayer.isPlaying()){
                dialog.voicePlayer.pause();
                // The reference is dropped after pause, so later code sees no player.
                dialog.voicePlayer = null;
                dialog.playVoiceIcon.setImageResource(R.drawable.ic_play_arrow);
                dialog.countButton.setEnabled(true);
                // Replays a click on the play icon so that its own click handler runs after the
                // reset.
                dialog.playVoiceIcon.performClick();
            }
        }
    }
}
