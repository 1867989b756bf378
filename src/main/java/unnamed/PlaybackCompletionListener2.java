/*
 * Completion callback for DialogAthanSound's preview player. Clearing dialog.player after release
 * lets PlayIconClickListener see no active player, so its next click replays instead of calling
 * stop.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Dialog.DialogAthanSound;

/**
 * Releases the preview player once the sound has played to its end; the next preview builds a
 * new one.
 */
public class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final DialogAthanSound dialog;

    public PlaybackCompletionListener2(DialogAthanSound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        dialog.player = null;
    }
}
