/*
 * Saves the prayer time format picked in the spinner to the activity's session, then reloads
 * prayer details once a latitude is known.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvirio.android.muminun.Common.AzanActivity;

public class PrayerFormatSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AzanActivity activity;

    public PrayerFormatSpinnerListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 maps to format 0, and every other position, including 0, maps to format 2.
        if (position == 1) {
            activity.sessionApp.setPrayerTimeFormat(0);
        } else {
            activity.sessionApp.setPrayerTimeFormat(2);
        }

        // Without a saved latitude, the format is still stored but no reload happens.
        if (activity.sessionApp.getUserLatitude() != null) {
            activity.getPrayerDetails();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
