/*
 * Prepared callback for the masbaha's click-sound player. Its empty body means preparation itself
 * plays nothing, and the player stays ready for later starts.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;

/**
 * The click sound only has to be ready: MasbahaClickListener2 starts it on each count.
 */
public class MasbahaSoundPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DialogMasbaha dialog;

    public MasbahaSoundPreparedListener(DialogMasbaha dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }
}
