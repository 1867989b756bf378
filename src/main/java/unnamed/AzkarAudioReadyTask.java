/*
 * Runnable holding the azkar details dialog. Running it calls hideProgress on the dialog's
 * loadingRequest and nothing else, so it can be posted whenever loading ends.
 */
package unnamed;

import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;

/**
 * Main-thread end of AzkarAudioPlaybackTask: the audio is playing (or failed), so the progress
 * indicator goes away.
 */
public final class AzkarAudioReadyTask implements Runnable {
    public final DialogAzkarDetails details;

    public AzkarAudioReadyTask(DialogAzkarDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        details.loadingRequest.hideProgress();
    }
}
