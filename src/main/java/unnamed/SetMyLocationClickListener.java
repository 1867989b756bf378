/*
 * A new GPSTracker is created on each tap and read once for latitude and longitude; the result
 * goes into the activity's location field, which the marker and the camera then both use.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.NearMosqueActivity;
import com.lorvirio.android.muminun.Utility.GPSTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Brings the map back to the user: the marker moves to the current position and the camera
 * follows at the zoom the map opened with.
 */
public class SetMyLocationClickListener implements View.OnClickListener {
    public final NearMosqueActivity activity;

    public SetMyLocationClickListener(NearMosqueActivity nearMosqueActivity) {
        activity = nearMosqueActivity;
    }

    @Override
    public void onClick(View view) {
        GPSTracker tracker = new GPSTracker(activity);
        activity.location = new LatLng(tracker.getLatitude(), tracker.getLongitude());
        activity.userMarker.setPosition(activity.location);
        // animateCamera moves the view in an animation rather than jumping as moveCamera would; 18
        // is a close, street-level zoom.
        activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(activity.location, 18f));
    }
}
