/*
 * Click handler for the gregorian toggle. It starts the collapse of the hijri view and the
 * expansion of the gregorian view, then restyles both buttons. Only the expand animation receives
 * a completion listener built from the activity.
 */
package unnamed;

import android.view.View;
import android.widget.CalendarView;

import com.lorvirio.android.muminun.Common.CalenderActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.ViewAnimation;

/**
 * Shows the gregorian calendar in place of the hijri one with an animation
 * and updates the colors of both toggle buttons.
 */
public class CalendarToggleListener implements View.OnClickListener {
    public final CalenderActivity activity;

    public CalendarToggleListener(CalenderActivity calenderActivity) {
        this.activity = calenderActivity;
    }

    @Override
    public void onClick(View v) {
        CalendarView grelCal = activity.gregorianCalendarView;
        // The collapse and expand calls are issued one after the other without waiting, so the two
        // animations are started together.
        ViewAnimation.collapse(activity.hijriCalendarView);
        ViewAnimation.expand(grelCal, new CalendarAnimListener(activity));
        // The gregorian button gets the filled background with white text, and the hijri button
        // below gets the transparent background with main-coloured text.
        activity.gregorianButton.setBackground(activity.getResources().getDrawable(R.drawable.border_button_main_without_round));
        activity.gregorianButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.hijriButton.setBackground(activity.getResources().getDrawable(R.drawable.border_maintrans_content));
        activity.hijriButton.setTextColor(activity.getResources().getColor(R.color.main));
    }
}
