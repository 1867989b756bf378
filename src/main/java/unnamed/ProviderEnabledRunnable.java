/*
 * Posted task that tells the transport's current listener that a location provider was enabled.
 */
package unnamed;

import androidx.core.location.LocationManagerCompat;

public final class ProviderEnabledRunnable implements Runnable {
    public final LocationManagerCompat.LocationListenerTransport transport;
    public final String provider;

    @Override
    public final void run() {
        LocationManagerCompat.LocationListenerTransport locationListenerTransport = this.transport;
        // The key is read when the task runs, not when it is posted; if the transport's key is
        // null by then, the event is dropped.
        LocationManagerCompat.LocationListenerKey locationListenerKey = locationListenerTransport.mKey;
        if (locationListenerKey != null) {
            locationListenerKey.mListener.onProviderEnabled(provider);
        }
    }

    public ProviderEnabledRunnable(LocationManagerCompat.LocationListenerTransport locationListenerTransport, String str) {
        this.transport = locationListenerTransport;
        this.provider = str;
    }
}
