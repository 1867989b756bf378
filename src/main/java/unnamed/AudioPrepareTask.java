/*
 * Runnable that loads a Uri into the dialog's MediaPlayer on the music stream, sets its
 * completion, error and prepared listeners, and starts async preparation. Any failure hides the
 * progress view and logs the exception.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.Dialog.DialogPlayer;

public final class AudioPrepareTask implements Runnable {
    public final Context context;
    public final DialogPlayer dialog;
    public final Uri uri;
    public AudioPrepareTask(DialogPlayer dialogPlayer, Context context, Uri uri) {
        this.dialog = dialogPlayer;
        this.context = context;
        this.uri = uri;
    }
    @Override
    public final void run() {
        new Handler(Looper.getMainLooper());
        try {
            dialog.mediaPlayer.setDataSource(context, uri);
            dialog.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            dialog.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(dialog));
            dialog.mediaPlayer.setOnErrorListener(new PlayerErrorListener(dialog));
            dialog.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(dialog));
            // prepareAsync returns at once, and the prepared listener set just above handles the
            // rest. The listeners are set before this call so that no callback fires before its
            // listener exists.
            dialog.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            dialog.loadingRequest.hideProgress();
            e.printStackTrace();
            StringUtils.logException(e, new StringBuilder(), "", "TaskError");
        }
    }
}
