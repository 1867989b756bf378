/*
 * Spinner listener that saves the selected position as the Asr juristic setting in the activity's
 * session and then calls broadcastIntent on the activity; an empty selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class PrayerAsrSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AppSettingsActivity activity;
    public PrayerAsrSpinnerListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // The raw spinner index is stored as the setting's value.
        this.activity.session.setPrayerAsrJuristic(pos);
        this.activity.broadcastIntent(this.activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
