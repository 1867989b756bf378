/*
 * Spinner listener on the athan screen. The chosen school is saved on every selection, including
 * the one Android reports when the spinner is first laid out. Times are recomputed and the alarm
 * broadcast is sent only once a user latitude is stored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvirio.android.muminun.Common.AzanActivity;

/**
 * Stores the Asr school (position 0 shafi, 1 hanafi), then shows the recomputed times and
 * reschedules the alarms to them.
 */
public class AsrSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AzanActivity activity;

    public AsrSpinnerListener(AzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.sessionApp.setPrayerAsrJuristic(position);
        if (activity.sessionApp.getUserLatitude() != null) {
            activity.getPrayerDetails();
            activity.broadcastIntent(activity);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
