/*
 * Stores the selected prayer calculation method, given by its spinner position, for whichever of
 * two screens created the listener. Each constructor sets exactly one screen reference and leaves
 * the other null, and onItemSelected branches on which one is present.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;
import com.lorvirio.android.muminun.Common.AzanActivity;

public class PrayerMethodSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AppSettingsActivity activity;
    public final AzanActivity azanActivity;

    /**
     * On the settings screen, a selection always stores the method and broadcasts, with no further
     * checks.
     */
    public PrayerMethodSpinnerListener(AppSettingsActivity activity) {
        this.activity = activity;
        this.azanActivity = null;
    }

    /**
     * On the prayer times screen the recomputed times are shown at once and the alarms are
     * rescheduled to them.
     */
    public PrayerMethodSpinnerListener(AzanActivity activity) {
        this.activity = null;
        this.azanActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The settings branch is chosen whenever activity is set; otherwise azanActivity is
        // assumed to be non-null.
        if (activity != null) {
            activity.session.setPrayerCalcMethod(position);
            activity.broadcastIntent(activity);
        } else {
            azanActivity.sessionApp.setPrayerCalcMethod(position);
            // Without a stored latitude the method is saved, but nothing is recomputed or
            // broadcast.
            if (azanActivity.sessionApp.getUserLatitude() != null) {
                azanActivity.getPrayerDetails();
                azanActivity.broadcastIntent(azanActivity);
            }
        }
    }

    /**
     * Clearing the selection leaves the stored method unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
