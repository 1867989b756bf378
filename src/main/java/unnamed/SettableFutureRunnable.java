/*
 * Runs a wrapped runnable on behalf of a SettableFuture. The runnable is skipped if the future is
 * already cancelled; otherwise the future completes with the given result or with whatever the
 * runnable throws.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.SettableFuture;

public final class SettableFutureRunnable implements Runnable {
    public final SettableFuture future;
    public final Runnable runnable;
    public final Object result;

    public SettableFutureRunnable(SettableFuture future, Runnable runnable, Object result) {
        this.future = future;
        this.runnable = runnable;
        this.result = result;
    }

    @Override
    public final void run() {
        SettableFuture settableFuture = this.future;
        int i = Util.SDK_INT;
        try {
            if (!settableFuture.isCancelled()) {
                runnable.run();
                // The result is set only after run() returns, so a throw goes to the catch block
                // and the future fails instead.
                settableFuture.set(result);
            }
        } catch (Throwable th) {
            settableFuture.setException(th);
        }
    }
}
