/*
 * Runnable that asks RequirementsWatcher to recheck network requirements that are not yet met, but
 * only while its network callback is still registered.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class NetworkRecheckRunnable implements Runnable {

    public final RequirementsWatcher.NetworkCallback callback;

    public NetworkRecheckRunnable(RequirementsWatcher.NetworkCallback networkCallback) {
        this.callback = networkCallback;
    }

    @Override
    public final void run() {
        // The null check happens when the task runs, so a recheck posted before the callback was
        // cleared becomes a no-op.
        if (this.callback.this$0.networkCallback != null)
            this.callback.this$0.recheckNotMetNetworkRequirements();
    }
}
