/*
 * Runnable that forwards a GNSS status, wrapped as GnssStatusCompat, to the transport's callback.
 */
package unnamed;

import android.location.GnssStatus;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class SatelliteStatusDispatcher implements Runnable {
    public final LocationManagerCompat.PreRGnssStatusTransport transport;
    public final Executor executor;
    public final GnssStatus status;

    public SatelliteStatusDispatcher(LocationManagerCompat.PreRGnssStatusTransport transport2, Executor executor2, GnssStatus gnssStatus) {
        this.transport = transport2;
        this.executor = executor2;
        this.status = gnssStatus;
    }

    @Override
    public final void run() {
        LocationManagerCompat.PreRGnssStatusTransport transport2 = this.transport;
        Executor executor2 = this.executor;
        // The executor captured when this task was created is compared with the transport's
        // current one; if the transport's executor has changed since then, the status is dropped
        // instead of delivered.
        if (transport2.mExecutor == executor2) {
            transport2.mCallback.onSatelliteStatusChanged(GnssStatusCompat.wrap(status));
        }
    }
}
