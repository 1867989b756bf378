/*
 * What a tap does depends only on activity.permissionState: 1 hands off to the activity's
 * enableLocationSettings, and every other value opens the app details screen for this package.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.lorvirio.android.muminun.Common.Splash_Activity;

/**
 * The "enable location" button shown when location was refused. At stage 1 it asks Play services
 * to turn location on; after a permanent refusal (stage 2) it opens the app's settings page and
 * sets stage 3, so that onResume checks the permission again on return.
 */
public class SplashClickListener implements View.OnClickListener {
    public final Splash_Activity activity;

    public SplashClickListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.permissionState == 1) {
            activity.enableLocationSettings();
        } else {
            // Set before the settings screen opens, so the state is already 3 when the activity
            // resumes.
            activity.permissionState = 3;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // 114 is the request code the activity gets back in onActivityResult.
            activity.startActivityForResult(intent, 114);
        }
    }
}
