/*
 * Runs each time the counter sound finishes playing. It works out how many plays the current count
 * target needs and counts the finished play. If more plays are due it starts the next one, then
 * advances the on-screen count by three presses.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

public class MasbahaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DialogMasbaha masbahaDialog;
    public final Context context;
    public final Uri uri;

    public MasbahaCompletionListener(DialogMasbaha masbaha, Context context, Uri uri) {
        this.masbahaDialog = masbaha;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Types 1 and 2 take the target from the custom count and type 3 from the manual count;
        // any other type keeps the existing pressCount.
        if (masbahaDialog.session.getCustomCountTypeMasbaha() == 1 ||
                masbahaDialog.session.getCustomCountTypeMasbaha() == 2) {
            masbahaDialog.pressCount = masbahaDialog.session.getCustomCountMasbaha();
        } else if (masbahaDialog.session.getCustomCountTypeMasbaha() == 3) {
            masbahaDialog.pressCount = masbahaDialog.session.getManualMesbahaCount();
        }

        if (masbahaDialog.pressCount > 0) {
            // One play stands for three presses, rounded up: a target of 33 gives ceil(33/3.0) =
            // 11 plays, and 10 gives ceil(3.33) = 4.
            masbahaDialog.pressCount = (int) Math.ceil(masbahaDialog.pressCount / 3.0);
        }

        masbahaDialog.playVoiceIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        masbahaDialog.alertType++;

        // alertType counts finished plays, so playback repeats only while fewer plays are done
        // than needed.
        if (masbahaDialog.pressCount > masbahaDialog.alertType) {
            DialogMasbaha.playAudio(masbahaDialog, context, uri);
        }

        // Three clicks match the three presses that one finished play stands for.
        masbahaDialog.countButton.performClick();
        masbahaDialog.countButton.performClick();
        masbahaDialog.countButton.performClick();

        // Counting is enabled again once the play is handled, whether or not another play started.
        masbahaDialog.countButton.setEnabled(true);
    }
}
