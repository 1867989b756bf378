/*
 * Click handler that opens or closes the settings screen's athan section by passing its arrow and
 * sub-layout to the activity's static toggleSection.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class AppSettingsClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public AppSettingsClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppSettingsActivity act = this.activity;
        AppSettingsActivity.toggleSection(act, act.athanArrow, this.activity.athanSubLayout);
    }
}
