/*
 * Reacts to a failed task for the mosque activity. A ResolvableApiException starts its resolution
 * for a result with request code 0x74. Any other exception, or a failed attempt to send the
 * resolution intent, sets the activity's permissionStage to 1 and shows its permission dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.lorvirio.android.muminun.Common.NearMosqueActivity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class ResolvableFailureListener implements OnFailureListener {
    public final NearMosqueActivity activity;

    public ResolvableFailureListener(NearMosqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        Objects.requireNonNull(activity);
        if (exception instanceof ResolvableApiException) {
            try {
                ResolvableApiException resolvable = (ResolvableApiException) exception;
                int LocationRequestCode = 0x74;
                Activity locationActivity = activity;
                // The outcome returns to the activity's onActivityResult with this request code,
                // so that handler must check for 0x74.
                resolvable.startResolutionForResult(locationActivity, LocationRequestCode);
            } catch (IntentSender.SendIntentException send) {
                activity.permissionStage = 1;
                activity.showPermissionDialog();
            }
            return;
        }
        activity.permissionStage = 1;
        activity.showPermissionDialog();
    }
}
