/*
 * Failure handler for a location-settings check started from SelectLocationActivity. Only a
 * ResolvableApiException can be resolved, and once its resolution has started the method returns.
 * A non-resolvable failure, or a SendIntentException while starting the resolution, falls through
 * to set permissionState to 1 and call onLocationDenied.
 */
package unnamed;

import android.content.IntentSender;

import com.lorvirio.android.muminun.Common.SelectLocationActivity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The location settings don't meet the request. A resolvable failure opens the system's screen to
 * turn location on, whose result comes back to onActivityResult under request code 116; any other
 * failure leaves the activity in its location-denied state.
 */
public final class LocationSettingsFailureListener implements OnFailureListener {
    public final SelectLocationActivity activity;

    public LocationSettingsFailureListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exception).startResolutionForResult(activity, 116);
                // Returning here skips the denied path; the outcome is left to the activity's
                // result handling.
                return;
            } catch (IntentSender.SendIntentException send) {
                send.printStackTrace();
            }
        }
        activity.permissionState = 1;
        activity.onLocationDenied();
    }
}
