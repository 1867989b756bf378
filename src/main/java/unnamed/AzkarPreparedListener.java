package unnamed;

import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;

/**
 * The constructor argument is not kept, so this listener holds no reference to the dialog.
 */
public class AzkarPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * Constructs a new AzkarPreparedListener.
     *
     * @param azkarDetails The DialogAzkarDetails instance for which the listener is created.
     */
    public AzkarPreparedListener(DialogAzkarDetails azkarDetails) {
    }

    /**
     * Called when the audio file is ready for playback; does nothing.
     *
     * @param mediaPlayer The MediaPlayer instance that is now prepared.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }
}
