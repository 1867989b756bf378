/*
 * Runnable that reports the observer's network type to one listener. The type is read when run
 * executes, not when the runnable is built, so a later change is still picked up.
 */
package unnamed;

import com.google.android.exoplayer2.util.NetworkTypeObserver;

public final class NetworkTypeNotifier implements Runnable {
    public final NetworkTypeObserver observer;
    public final NetworkTypeObserver.Listener listener;

    public NetworkTypeNotifier(NetworkTypeObserver networkTypeObserver, NetworkTypeObserver.Listener listener) {
        this.observer = networkTypeObserver;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onNetworkTypeChanged(this.observer.getNetworkType());
    }
}
