/*
 * Countdown that writes straight into a full-screen ad dialog's public progress field, progress
 * bar and close layout. onTick turns the elapsed time into a percentage, and onFinish forces the
 * final state.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.Dialog.DialogFullAd;

/**
 * Display time of a full-screen ad. The progress bar shows the part of the time that has passed;
 * the close area, disabled at first, is enabled once the ad's Full_TimeToClose seconds have
 * passed, and at the latest at the end. An auto-cancel ad, which has no close button, dismisses
 * itself at the end.
 */
public class AdCountDownTimer extends CountDownTimer {
    public final DialogFullAd dialog;
    public final long totalMillis;
    public final AD_Request adRequest;

    public AdCountDownTimer(DialogFullAd dialog, long millisInFuture, int countDownInterval, AD_Request adRequest) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.totalMillis = millisInFuture;
        this.adRequest = adRequest;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long elapsed = totalMillis - millisUntilFinished;
        // Multiplying before dividing keeps precision: with 10000 ms in total and 7500 left,
        // elapsed is 2500 and the bar shows 25.
        dialog.progressValue = (int) (elapsed * 100 / totalMillis);
        dialog.timerProgress.setProgress(dialog.progressValue);
        // Multiplying the seconds by 1000L gives milliseconds in long arithmetic.
        if (elapsed >= adRequest.getFull_TimeToClose() * 1000L) {
            dialog.closeLayout.setEnabled(true);
        }
    }

    @Override
    public void onFinish() {
        // The last tick comes before the end, so the bar is set to 100 here.
        dialog.progressValue = 100;
        dialog.timerProgress.setProgress(dialog.progressValue);
        dialog.closeLayout.setEnabled(true);
        if (adRequest.getAutoCancel()) {
            dialog.dismiss();
        }
    }
}
