/*
 * Saves a newly found latitude and longitude in the home screen's session and marks the location
 * as changed. After a first home load, it cancels all alarms and sends the daily broadcast again.
 */
package unnamed;

import com.lorvirio.android.muminun.Alarms.WakefulBroadcasterReceiver;
import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

import java.util.Objects;

public final class LocationUpdateRunnable implements Runnable {
    public final HomeActivity activity;
    public final double latitude;
    public final double longitude;

    public LocationUpdateRunnable(HomeActivity homeActivity, double d, double d2) {
        this.activity = homeActivity;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        double d = this.latitude;
        double d2 = this.longitude;
        Objects.requireNonNull(activity);
        // A zero in either coordinate counts as no position and nothing is saved, so a point such
        // as (0.0, 31.2) is skipped too.
        if (d != 0.0d && d2 != 0.0d) {
            activity.session.setLocationChanged(true);
            activity.session.setFirstLoadLocPage(true);
            // Coordinates are stored as strings through concatenation, so 21.42 becomes "21.42".
            activity.session.setUserLongitude(d2 + "");
            activity.session.setUserLatitude(d + "");
            activity.session.setFirstLoadLocHome(true);
            try {
                // Alarms are reset only when getFirstLoadHome is true. Any exception is logged
                // with the tag "LocExcM", and the session values written above stay in place.
                if (activity.session.getFirstLoadHome()) {
                    new WakefulBroadcasterReceiver().cancelAllAlarm(activity);
                    LoadingRequest.SendDailyBroadCast(activity);
                }
            } catch (Exception e) {
                StringUtils.logException(e, new StringBuilder(), "", "LocExcM");
            }
        }
    }
}
