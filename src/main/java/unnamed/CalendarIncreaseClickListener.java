/*
 * Raises the stored Hijri day correction by one for each accepted click and redraws the calendar
 * display. Both happen only while the count is below the activity's calendarRange.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

/**
 * The "+1 day" button of the Hijri adjustment, the mirror of HijriCalendarClickListener.
 */
public class CalendarIncreaseClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public CalendarIncreaseClickListener(final AppSettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The button stays disabled for 500 ms so rapid repeat taps are ignored.
        activity.calendarIncreaseButton.setEnabled(false);
        activity.calendarIncreaseButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.calendarIncreaseButton.setEnabled(true);
            }
        }, 500);
        // The bound is exclusive. With calendarRange 2, a count of 1 becomes 2, but a click at 2
        // changes nothing and redraws nothing.
        if (activity.session.getCountHijriCalenderChange() < activity.calendarRange) {
            activity.session.setCountHijriCalenderChange(activity.session.getCountHijriCalenderChange() + 1);
            activity.refreshCalendarDisplay();
        }
    }
}
