package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;
import com.lorvirio.android.muminun.R;

import java.util.concurrent.Executors;

/**
 * Toggles playback in the dialog player. Without a network connection it only shows the
 * no-connection message, even when a player already exists.
 */
public class PlayPauseClickListener  implements View.OnClickListener {
    public final DialogPlayer dialogPlayer;

    public PlayPauseClickListener(DialogPlayer dialogPlayer) {
        this.dialogPlayer = dialogPlayer;
    }

    @Override
    public void onClick(View v) {
        DialogPlayer b = this.dialogPlayer;
        if (b.loadingRequest.isNetworkAvailable(b.getActivity())) {
            if (b.mediaPlayer != null) {
                if (b.mediaPlayer.isPlaying()) {
                    b.mediaPlayer.pause();
                    b.playButton.setImageResource(R.drawable.ic_play_arrow);
                } else {
                    b.mediaPlayer.start();
                    b.playButton.setImageResource(R.drawable.ic_pause);
                    // Resuming posts the progress updater again so that progress updates continue.
                    b.handler.post(b.progressUpdater);
                }
            } else {
                // The pause icon and progress indicator are shown before preparation starts.
                b.playButton.setImageResource(R.drawable.ic_pause);
                b.loadingRequest.showProgress();
                if (b.getActivity() != null) {
                    if (b.audioName != null) {
                        Activity activity = b.getActivity();
                        Uri uri =Uri.parse(b.audioName);

                        // The field is set right away, so a second tap takes the pause/resume
                        // branch instead of creating another player.
                        b.mediaPlayer = new MediaPlayer();
                        // Prepare the player off the main thread
                        Executors.newSingleThreadExecutor().execute(new AudioPrepareTask(b,activity, uri));

                    }
                }
            }
        }
        else {

            b.loadingRequest.MessPoPup(b.getResources().getString(R.string.no_connection));
        }
    }
}
