/*
 * Each click lowers the stored Hijri calendar change count by one, down to a floor of minus
 * calendarRange, and then refreshes the activity's calendar display.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.AppSettingsActivity;

public class HijriCalendarClickListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public HijriCalendarClickListener(final AppSettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Disabling the button for 500 ms keeps quick repeated clicks from stepping several times;
        // this runs even when the count is already at the floor.
        activity.calendarDecreaseButton.setEnabled(false);
        activity.calendarDecreaseButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.calendarDecreaseButton.setEnabled(true);
            }
        }, 500);



        //hijri calendar changer
        if (activity.session.getCountHijriCalenderChange() > -activity.calendarRange) {
            // With calendarRange 2 the count goes 0, -1, -2, and later clicks leave it at -2
            // because -2 > -2 fails.
            activity.session.setCountHijriCalenderChange(activity.session.getCountHijriCalenderChange() - 1);
            activity.refreshCalendarDisplay();
        }
    }
}
