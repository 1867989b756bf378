/*
 * Glide ConnectivityMonitor with empty lifecycle callbacks, so start, stop and destroy do nothing.
 */
package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
