/*
 * Play/pause handler for the dialog's audio player. With no network it only shows a message.
 * Otherwise it pauses a playing player, or resumes a prepared one and restarts progress updates.
 * When no player exists yet, it shows progress and starts preparing a new player for the audio URI
 * on a new single-thread executor.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;
import com.lorvirio.android.muminun.R;

import java.util.concurrent.Executors;

public class PlayPauseClickListener  implements View.OnClickListener {
    public final DialogPlayer dialogPlayer;

    public PlayPauseClickListener(DialogPlayer dialogPlayer) {
        this.dialogPlayer = dialogPlayer;
    }

    @Override
    public void onClick(View v) {
        // The network is checked before any action, so even pausing playback that is already
        // running is refused while offline.
        if (dialogPlayer.loadingRequest.isNetworkAvailable(dialogPlayer.getActivity())) {
            if (dialogPlayer.mediaPlayer != null) {
                if (dialogPlayer.mediaPlayer.isPlaying()) {
                    dialogPlayer.mediaPlayer.pause();
                    dialogPlayer.playButton.setImageResource(R.drawable.ic_play_arrow);
                } else if (dialogPlayer.prepared) {
                    dialogPlayer.mediaPlayer.start();
                    dialogPlayer.playButton.setImageResource(R.drawable.ic_pause);
                    // Posting the progress updater restarts the periodic position updates after a
                    // resume.
                    dialogPlayer.handler.post(dialogPlayer.progressUpdater);
                }
            } else {
                // The icon and progress indicator change before the activity and audio-name checks
                // below.
                dialogPlayer.playButton.setImageResource(R.drawable.ic_pause);
                dialogPlayer.loadingRequest.showProgress();
                if (dialogPlayer.getActivity() != null) {
                    if (dialogPlayer.audioName != null) {
                        Activity activity = dialogPlayer.getActivity();
                        Uri uri =Uri.parse(dialogPlayer.audioName);

                        // The field is set right away, so a second tap creates no other player;
                        // until this one is prepared, that tap does nothing.
                        dialogPlayer.mediaPlayer = new MediaPlayer();
                        // While prepared is false, the resume branch above skips this player.
                        dialogPlayer.prepared = false;
                        // Prepare the player off the main thread
                        Executors.newSingleThreadExecutor().execute(new AudioPrepareTask(dialogPlayer,activity, uri));

                    }
                }
            }
        }
        else {

            // Offline taps never touch the player or the play button icon.
            dialogPlayer.loadingRequest.MessPoPup(dialogPlayer.getResources().getString(R.string.no_connection));
        }
    }
}
