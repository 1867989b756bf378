/*
 * Volley listener that reads a JSON reply with address and display_name fields into the activity's
 * pending city name and country. It shows them as "city, country" in the auto address view and
 * marks the location as found. Outside the home flow, or when maunal is 1, it also saves the label
 * to the session and applies the GPS tracker's coordinates.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.lorvirio.android.muminun.Common.SelectLocationActivity;
import com.android.volley.Response;

import org.json.JSONObject;

public class LocationResponseListener implements Response.Listener {
    public final SelectLocationActivity activity;
    public LocationResponseListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String res1 = (String) o;
        // Only the literal text "null" is treated as an error reply; a real null reference goes on
        // to the parsing inside the try.
        if (res1 != null && res1.equals("null")) {
            this.activity.loadingHelper
                    .MessPoPup("Error");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(res1);

                if (jsonObject.has("address") || jsonObject.has("display_name")) {

                    if (jsonObject.has("address")) {
                        JSONObject types = (JSONObject) jsonObject.get("address");
                        if (types.has("city")) {
                            // Only the fields that are present are copied, so a missing one keeps
                            // any value left from an earlier reply.
                            this.activity.pendingCityName = types.getString("city");
                        }
                        if (types.has("country")) {
                            this.activity.pendingCountryCode = types.getString("country");
                        }
                    }
                    if (jsonObject.has("display_name")) {
                        // display_name is a fallback. If either part is still missing, it replaces
                        // the city and the country becomes empty; for example, a city with no
                        // country is shown as "<display_name>, ".
                        if (this.activity.pendingCityName == null || this.activity.pendingCountryCode == null) {

                            this.activity.pendingCityName = jsonObject.getString("display_name");
                            this.activity.pendingCountryCode = "";
                        }
                    }
                }
                // One set field is enough to show the label and mark the location as found.
                if (this.activity.pendingCityName != null || this.activity.pendingCountryCode != null) {

                    this.activity.autoAddressView
                            .setText(this.activity.pendingCityName + ", " + this.activity.pendingCountryCode);
                    this.activity.loadingView.setVisibility(View.INVISIBLE);
                    this.activity.locationFound = true;
                    // The location is saved only outside the home flow, or when maunal is
                    // 1.
                    if (!this.activity.fromHome || this.activity.maunal == 1) {
                        this.activity.session
                                .setCityName(this.activity.pendingCityName + ", " + this.activity.pendingCountryCode);
                        this.activity.session.setAutoLocation(true);


                        // The saved location uses the GPS tracker's latitude and longitude, not
                        // coordinates from the reply.
                        this.activity.setLocationByCoordinates(this.activity.gpsTracker.getLatitude(), this.activity.gpsTracker.getLongitude(), "");
                        this.activity.loadingHelper.hideProgress();
                    }
                }
            } catch (Exception e) {
                // Any parsing failure is only logged, and the progress indicator is still hidden
                // below.
                Log.e("LocExcM", "" + e.getMessage());

                e.printStackTrace();
            }
        }

        // Runs on every path, so in the save branch the progress indicator is hidden twice.
        this.activity.loadingHelper.hideProgress();
    }
}
