/*
 * Hides the progress indicator, starts HomeActivity, then finishes the location screen. Because
 * finish follows startActivity, pressing back on Home does not return to the location screen.
 */
package unnamed;

import android.content.Intent;

import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Common.SelectLocationActivity;

/**
 * Posted by LocationSetupTask once the place is saved: hides the progress indicator and goes on to
 * Home, without the popup ad, closing the location screen.
 */
public final class LocationRefreshRunnable implements Runnable {
    public final SelectLocationActivity activity;

    public LocationRefreshRunnable(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingHelper.hideProgress();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("AllowPopupAd", false);
        activity.startActivity(intent);
        activity.finish();
    }
}
