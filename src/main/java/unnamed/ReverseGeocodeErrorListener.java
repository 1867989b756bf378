/*
 * A Volley error listener that changes the public loadingView and loadingHelper fields of its
 * SelectLocationActivity; it keeps no state of its own and starts no new request itself.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.SelectLocationActivity;
import com.lorvirio.android.muminun.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The reverse-geocoding request failed: the progress indicator goes away and the no-connection
 * message is shown; a tap on the automatic option tries again.
 */
public class ReverseGeocodeErrorListener implements Response.ErrorListener {
    public final SelectLocationActivity activity;

    public ReverseGeocodeErrorListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StringUtils.logThrowable(error, new StringBuilder(), "", "LocExcM");
        // INVISIBLE rather than GONE keeps the view's space in the layout, so nothing around it
        // shifts.
        activity.loadingView.setVisibility(View.INVISIBLE);
        activity.loadingHelper.hideProgress();
        activity.loadingHelper.MessPoPup(activity.getResources().getString(R.string.no_connection));
    }
}
