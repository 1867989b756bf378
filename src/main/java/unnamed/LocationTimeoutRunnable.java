/*
 * Runs when a location request times out. It clears the listener's stored timeout runnable and
 * then reports a null location to it.
 */
package unnamed;

import android.location.Location;

import androidx.core.location.LocationManagerCompat;

public final class LocationTimeoutRunnable implements Runnable {
    public final LocationManagerCompat.CancellableLocationListener listener;

    public LocationTimeoutRunnable(LocationManagerCompat.CancellableLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        LocationManagerCompat.CancellableLocationListener listener = this.listener;
        // This is cleared before the callback, so the listener no longer holds this spent timeout.
        listener.mTimeoutRunnable = null;
        listener.onLocationChanged((Location) null);
    }
}
