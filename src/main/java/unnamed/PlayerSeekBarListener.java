/*
 * Seek bar listener for the player dialog. It pauses the posted progress updates while the thumb
 * is dragged, and on release it converts the bar position to a time and seeks there.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;

public class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener{

    public final DialogPlayer player;

    public PlayerSeekBarListener(DialogPlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removes pending progressUpdater posts so none run during the drag.
        player.handler.removeCallbacks(player.progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        player.handler.removeCallbacks(player.progressUpdater);
        int totalDuration = player.mediaPlayer.getDuration();
        // progressToTimer maps the bar's progress and the total duration to a playback position.
        int currentPosition = player.musicUtils.progressToTimer(seekBar.getProgress(), totalDuration);
        player.mediaPlayer.seekTo(currentPosition);
        // Reposted only after seekTo, so updates resume from the new position.
        player.handler.post(player.progressUpdater);
    }
}
