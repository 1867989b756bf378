/*
 * Click handler that switches the NearMosqueActivity map's type between 1 and 4.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.NearMosqueActivity;

public class MapTypeToggleListener implements View.OnClickListener {
    public final NearMosqueActivity activity;
    public MapTypeToggleListener(NearMosqueActivity nearMosqueActivity) {
        activity = nearMosqueActivity;
    }
    @Override
    public void onClick(View view) {
        // Any type other than 1, including 4, switches the map back to 1.
        if (activity.map.getMapType() == 1) {
            activity.map.setMapType(4);
        } else {
            activity.map.setMapType(1);
        }
    }
}
