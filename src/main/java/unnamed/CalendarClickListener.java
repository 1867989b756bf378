/*
 * Forwards a click on the calendar header of the settings screen to the activity's shared static
 * section toggle, which the contact header also uses.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class CalendarClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public CalendarClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the calendar arrow and sub-layout to the activity's toggleSection helper.
        AppSettingsActivity.toggleSection(activity, activity.calendarArrow, activity.calendarSubLayout);
    }
}
