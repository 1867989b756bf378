/*
 * Saves the prayer time format as soon as a spinner entry is chosen, with no confirm step, and
 * choosing nothing leaves the stored format as it was. A spinner also reports its initial
 * selection, which stores a value without any tap.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class TimeFormatSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AppSettingsActivity activity;

    public TimeFormatSpinnerListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only position 1 maps to format 0; every other position stores format 2.
        if (position == 1) {
            activity.session.setPrayerTimeFormat(0);
        } else {
            activity.session.setPrayerTimeFormat(2);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
