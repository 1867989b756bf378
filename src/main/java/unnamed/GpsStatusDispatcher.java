/*
 * Runnable that notifies a GPS status transport's callback that status updates have started, on
 * behalf of the executor captured at construction.
 */
package unnamed;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GpsStatusDispatcher implements Runnable {
    public final Executor executor;
    public final LocationManagerCompat.GpsStatusTransport transport;

    public GpsStatusDispatcher(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor) {
        this.transport = gpsStatusTransport;
        this.executor = executor;
    }

    @Override
    public final void run() {
        LocationManagerCompat.GpsStatusTransport gpsStatusTransport = this.transport;
        // The identity check drops the notice if the transport's executor has since been replaced
        // or cleared, so the callback is not told of a registration that is no longer current.
        if (gpsStatusTransport.mExecutor == executor) {
            gpsStatusTransport.mCallback.onStarted();
        }
    }
}
