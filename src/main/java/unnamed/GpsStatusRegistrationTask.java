/*
 * Registers a GPS status transport with a LocationManager inside a Callable, so the registration
 * can run on an executor and its result can be read back as a boxed Boolean.
 */
package unnamed;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public final class GpsStatusRegistrationTask implements Callable {
    public final LocationManager locationManager;
    public final LocationManagerCompat.GpsStatusTransport transport;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        WeakHashMap<LocationManagerCompat.LocationListenerKey, WeakReference<LocationManagerCompat.LocationListenerTransport>> sLocationListeners = LocationManagerCompat.sLocationListeners;
        // addGpsStatusListener returns false when registration does not succeed, and that value is
        // passed unchanged to whoever runs this task.
        return Boolean.valueOf(this.locationManager.addGpsStatusListener(this.transport));
    }

    public GpsStatusRegistrationTask(LocationManager locationManager, LocationManagerCompat.GpsStatusTransport transport) {
        this.locationManager = locationManager;
        this.transport = transport;
    }
}
