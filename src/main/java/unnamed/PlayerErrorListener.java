package unnamed;

import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;

/**
 * On a playback error, hides loading and releases the player.
 */
public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final DialogPlayer dialog;

    public PlayerErrorListener(DialogPlayer player) {
        this.dialog = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        dialog.loadingRequest.hideProgress();
        if (dialog.mediaPlayer != null) {
            dialog.mediaPlayer.release();
            // A later tap then creates a new player instead of using the released one.
            dialog.mediaPlayer = null;
        }
        // Returning false makes MediaPlayer also call its OnCompletionListener.
        return false;
    }
}
