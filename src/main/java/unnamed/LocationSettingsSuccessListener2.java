/*
 * Success listener for a location settings check, shared as a single instance. It only casts the
 * response to LocationSettingsResponse and takes no other action.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsSuccessListener2 implements OnSuccessListener {

    public static final LocationSettingsSuccessListener2 INSTANCE = new LocationSettingsSuccessListener2();

    /**
     * A response that is not a LocationSettingsResponse throws ClassCastException. Otherwise a
     * successful check leads to no action.
     */
    @Override
    public final void onSuccess(Object response) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) response;
    }
}
