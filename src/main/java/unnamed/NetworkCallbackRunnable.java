/*
 * Posted task that asks the owning requirements watcher to recheck its requirements.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class NetworkCallbackRunnable implements Runnable {

    public final RequirementsWatcher.NetworkCallback callback;

    public NetworkCallbackRunnable(RequirementsWatcher.NetworkCallback networkCallback) {
        this.callback = networkCallback;
    }

    @Override
    public final void run() {
        RequirementsWatcher.NetworkCallback networkCallback = this.callback;
        // this$0 is the enclosing RequirementsWatcher
        if (networkCallback.this$0.networkCallback != null) {
            networkCallback.this$0.checkRequirements();
        }
    }
}
