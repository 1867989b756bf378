package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;

/**
 * A background task that plays an azkar audio file and registers its completion listener.
 */
public final class AzkarAudioPlaybackTask implements Runnable {
    public final DialogAzkarDetails azkarDetails;
    public final Context context;
    public final Uri uri;
    public final int azkarIndex;
    public final int audioIndex;

    /**
     * Constructs a new AzkarAudioPlaybackTask.
     *
     * @param azkarDetails The DialogAzkarDetails instance that plays the audio.
     * @param context The context used to load the audio.
     * @param uri The URI of the audio file.
     * @param azkarIndex The index of the current azkar.
     * @param audioIndex The index of the current audio.
     */
    public AzkarAudioPlaybackTask(DialogAzkarDetails azkarDetails, Context context, Uri uri, int azkarIndex, int audioIndex) {
        this.azkarDetails = azkarDetails;
        this.context = context;
        this.uri = uri;
        this.azkarIndex = azkarIndex;
        this.audioIndex = audioIndex;
    }

    @Override
    public final void run() {
        // The handler is bound to the main looper, so the ready task runs on the UI thread
        // whatever thread runs this task.
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            azkarDetails.audioPlayer.setDataSource(context, uri);
            if (((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC) >= 0) {
                azkarDetails.audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepare() blocks until the source is loaded, which is why this runs as a
                // background task.
                azkarDetails.audioPlayer.prepare();
                azkarDetails.audioPlayer.start();
            }
            // The completion listener is attached after start and receives the same indices, uri
            // and handler.
            azkarDetails.audioPlayer.setOnCompletionListener(
                    new AzkarCompletionListener(azkarDetails, azkarIndex, audioIndex, context, uri, handler));
        } catch (Exception e) {
            // On any failure the progress indicator is hidden here. The ready task below is still
            // posted.
            azkarDetails.loadingRequest.hideProgress();
            e.printStackTrace();
        }
        handler.post(new AzkarAudioReadyTask(azkarDetails));
    }
}
