/*
 * Stores the volume spinner's choice through the settings screen's session on every selection,
 * with the item position saved as the level unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class VolumeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AppSettingsActivity activity;

    public VolumeSpinnerListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is the stored volume level: 0 ring, 1 media, 2 alarm.
        activity.session.setVolumeLevel(position);
    }

    /**
     * An empty selection leaves the stored level as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
