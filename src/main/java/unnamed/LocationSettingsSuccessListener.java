/*
 * Singleton success callback for a location-settings check. It casts the result to
 * LocationSettingsResponse and then ignores it, so a result of another type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsSuccessListener implements OnSuccessListener {
    public static final LocationSettingsSuccessListener INSTANCE = new LocationSettingsSuccessListener();

    // Does nothing with the response.
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object response) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) response;
    }
}
