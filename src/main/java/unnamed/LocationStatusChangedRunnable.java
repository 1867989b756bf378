/*
 * Deferred delivery of a location provider status change. It holds the provider, status code and
 * extras passed at construction, and forwards them to the listener reached through the transport's
 * key.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.location.LocationManagerCompat;

public final class LocationStatusChangedRunnable implements Runnable {

    public final LocationManagerCompat.LocationListenerTransport transport;
    public final String provider;
    public final int status;
    public final Bundle extras;

    public LocationStatusChangedRunnable(LocationManagerCompat.LocationListenerTransport locationListenerTransport, String provider, int status, Bundle extras) {
        this.transport = locationListenerTransport;
        this.provider = provider;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The key is read from the transport when run() executes, not at construction, so a key
        // cleared between posting and running is seen.
        int status = this.status;
        LocationManagerCompat.LocationListenerTransport locationListenerTransport = this.transport;
        LocationManagerCompat.LocationListenerKey locationListenerKey = locationListenerTransport.mKey;
        // When the key is null, the status change is dropped without notifying anyone.
        if (locationListenerKey != null) {
            locationListenerKey.mListener.onStatusChanged(provider, status, extras);
        }
    }
}
