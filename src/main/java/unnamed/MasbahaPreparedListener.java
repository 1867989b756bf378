/*
 * Starts the masbaha dialog's voice player once preparation finishes. It starts the dialog's
 * voicePlayer field, not the MediaPlayer passed to onPrepared.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;

public class MasbahaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DialogMasbaha masbaha;

    public MasbahaPreparedListener(DialogMasbaha masbaha) {
        this.masbaha = masbaha;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        masbaha.voicePlayer.start();
    }
}
