/*
 * Prepared callback for SimpleWakefulService's athan player. Because start is called here, sound
 * begins only after preparation has finished.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Alarms.SimpleWakefulService;

/**
 * Starts the athan once the player has prepared it.
 */
public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SimpleWakefulService service;

    public PlaybackPreparedListener(SimpleWakefulService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
