/*
 * Completion callback for the athan player in SimpleWakefulService, keeping the service and a
 * context from construction. stopAlarm runs first and CancelNotification with the stored context
 * second, so the notification is removed after the alarm has stopped.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorvirio.android.muminun.Alarms.SimpleWakefulService;

/**
 * When the athan has played to its end, the service stops the alarm (player, call check, flip
 * sensor, rescheduling) and the prayer notification is cancelled.
 */
public class PlaybackCompletionListener3 implements MediaPlayer.OnCompletionListener {
    public final SimpleWakefulService service;
    public final Context context;

    public PlaybackCompletionListener3(SimpleWakefulService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        service.stopAlarm();
        service.CancelNotification(context);
    }
}
