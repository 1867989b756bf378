/*
 * Close button of the calendar screen. Going through onBackPressed means any back handling that
 * CalenderActivity defines also runs for this button.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.CalenderActivity;

/**
 * A click is handled as a back press on the activity.
 */
public class CalendarCloseClickListener implements View.OnClickListener {
    public final CalenderActivity activity;

    public CalendarCloseClickListener(CalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
