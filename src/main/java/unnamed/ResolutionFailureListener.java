/*
 * Failure handler for a Play services task on the splash screen. A resolvable failure launches its
 * resolution flow from the activity with request code 116; any other failure does nothing.
 */
package unnamed;

import android.content.IntentSender;

import com.lorvirio.android.muminun.Common.Splash_Activity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class ResolutionFailureListener implements OnFailureListener {
    public final Splash_Activity activity;

    @Override
    public final void onFailure(Exception exc) {
        Splash_Activity splash_Activity = this.activity;
        Objects.requireNonNull(splash_Activity);
        if (exc instanceof ResolvableApiException) {
            // If sending the resolution intent fails, the exception is caught and nothing further
            // happens.
            try {
                ((ResolvableApiException) exc).startResolutionForResult(splash_Activity, 116);
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    public ResolutionFailureListener(Splash_Activity splash_Activity) {
        this.activity = splash_Activity;
    }
}
