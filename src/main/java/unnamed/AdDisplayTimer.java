/*
 * Countdown whose only work is at its end. onTick does nothing, and onFinish hands control back to
 * the manager to authenticate and request the next banner, using the context the manager stores
 * itself.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lorvirio.android.muminun.AdManager;

/**
 * Display time of a banner. When it runs out, the manager asks for the next banner of the same
 * kind and position, reusing its token; a banner that is shown starts the timer again.
 */
public class AdDisplayTimer extends CountDownTimer {
    public final AdManager manager;

    public AdDisplayTimer(AdManager manager, long millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        manager.authenticateAndRequestAd(manager.context);
    }
}
