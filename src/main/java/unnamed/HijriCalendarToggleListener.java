/*
 * Swaps which calendar the screen shows. The Gregorian view collapses and the Hijri view expands.
 * A CalendarAnimListener bound to the activity is passed to the expand animation. The button
 * styles are switched right away, without waiting for either animation.
 */
package unnamed;

import android.view.View;

import com.lorvirio.android.muminun.Common.CalenderActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.ViewAnimation;

/**
 * Shows the hijri calendar in place of the gregorian one with an animation and updates the colors
 * of both toggle buttons, the mirror of CalendarToggleListener.
 */
public class HijriCalendarToggleListener implements View.OnClickListener {
    public final CalenderActivity activity;

    public HijriCalendarToggleListener(CalenderActivity calenderActivity) {
        this.activity = calenderActivity;
    }

    @Override
    public void onClick(View v) {
        ViewAnimation.collapse(activity.gregorianCalendarView);
        ViewAnimation.expand(activity.hijriCalendarView, new CalendarAnimListener(activity));
        // The Hijri button gets the filled style with white text and the Gregorian button the
        // outlined style with main-color text. This marks Hijri as the active calendar.
        activity.hijriButton.setBackground(activity.getResources().getDrawable(R.drawable.border_button_main_without_round));
        activity.hijriButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.gregorianButton.setBackground(activity.getResources().getDrawable(R.drawable.border_maintrans_content));
        activity.gregorianButton.setTextColor(activity.getResources().getColor(R.color.main));
    }
}
