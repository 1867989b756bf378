package unnamed;

import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;
import com.lorvirio.android.muminun.R;

/**
 * The stream is ready: playback starts, the progress indicator goes away and the seek bar and
 * times start updating.
 */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DialogPlayer dialog;

    public PlayerPreparedListener(DialogPlayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        dialog.prepared = true;
        mp.start();
        dialog.loadingRequest.hideProgress();
        dialog.playButton.setImageResource(R.drawable.ic_pause);
        dialog.handler.post(dialog.progressUpdater);
    }
}
