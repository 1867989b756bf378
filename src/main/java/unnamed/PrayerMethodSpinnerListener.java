package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class PrayerMethodSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AppSettingsActivity activity;

    public PrayerMethodSpinnerListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position itself is stored as the calculation method, so the item order must
        // match the numbering the session expects.
        activity.session.setPrayerCalcMethod(position);
    }

    /**
     * Clearing the selection keeps the last stored method.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
