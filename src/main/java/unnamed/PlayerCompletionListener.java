/*
 * When the media player finishes playing, resets the dialog's playButton icon to the play arrow.
 * The finished MediaPlayer itself is left untouched.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;
import com.lorvirio.android.muminun.R;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DialogPlayer dialog;

    public PlayerCompletionListener(DialogPlayer dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        dialog.playButton.setImageResource(R.drawable.ic_play_arrow);
    }
}
