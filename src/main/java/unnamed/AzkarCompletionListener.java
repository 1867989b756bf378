/*
 * Completion listener for one zekr's audio in the azkar details dialog, sharing the dialog's
 * counter, player and play-all flag. A repeat is handled on the spot by rewinding the same player.
 * Only the final completion releases the player and posts UI work through the given handler, which
 * resets the play button and, in play-all mode, moves the shared static pager.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;
import com.lorvirio.android.muminun.R;

/**
 * Called when one recitation of a zekr ends. The zekr is recited as many times as its count (a
 * count of 0 once); then the player is released and, in play-all mode, the pager moves to the
 * next zekr, whose page listener starts it. After the last zekr play-all ends.
 */
public class AzkarCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DialogAzkarDetails details;
    public final int count;
    public final int position;
    public final Context context;
    public final Uri uri;
    public final Handler handler;

    public AzkarCompletionListener(DialogAzkarDetails details, int count, int position, Context context, Uri uri, Handler handler) {
        this.details = details;
        this.count = count;
        this.position = position;
        this.context = context;
        this.uri = uri;
        this.handler = handler;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Example: with count 3 the counter goes to 1 and 2 with replays and stops at 3; with
        // count 0 the limit is 1, so the zekr stops after one play.
        details.counter++;
        if (details.counter < (count == 0 ? 1 : count)) {
            mp.seekTo(0);
            mp.start();
            return;
        }
        // The counter is reset before release, so the next zekr starts counting from 0.
        details.counter = 0;
        mp.release();
        // The field is cleared only if the dialog still points at this player, so a newer player
        // assigned in the meantime is kept.
        if (details.audioPlayer == mp) {
            details.audioPlayer = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                details.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                if (details.started) {
                    if (DialogAzkarDetails.pager.getAdapter() != null && position + 1 < DialogAzkarDetails.pager.getAdapter().getCount()) {
                        DialogAzkarDetails.pager.setCurrentItem(position + 1);
                    } else {
                        details.started = false;
                        details.playAllImage.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    }
                }
            }
        });
    }
}
