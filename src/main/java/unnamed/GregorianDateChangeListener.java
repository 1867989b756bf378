/*
 * Turns the picked year, month and day into a Calendar and derives the Hijri date from it. It then
 * builds one header string from both dates. Last, it asks the activity for that day's prayer
 * times.
 */
package unnamed;

import android.widget.CalendarView;

import androidx.annotation.NonNull;

import com.lorvirio.android.muminun.Common.CalenderActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A day picked on the Gregorian calendar: the header line names it in both calendars, with the
 * user's Hijri day correction applied as on opening, and its prayer times are loaded.
 */
public class GregorianDateChangeListener implements CalendarView.OnDateChangeListener {
    public final CalenderActivity activity;

    public GregorianDateChangeListener(CalenderActivity calenderActivity) {
        activity = calenderActivity;
    }

    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // set changes only the year, month and day and keeps the current time of day. The month is
        // zero-based, as CalendarView reports it.
        c.set(year, month, dayOfMonth);
        UmmalquraCalendar hcalendar = new UmmalquraCalendar(new Locale(activity.session.getLang()));
        hcalendar.setTime(c.getTime());
        // The correction shifts only the Hijri side. The Gregorian text and the prayer lookup use
        // the picked day. With a correction of -1, the Hijri date shown is one day earlier.
        hcalendar.add(Calendar.DAY_OF_MONTH, activity.session.getCountHijriCalenderChange());
        SimpleDateFormat dayFormat = new SimpleDateFormat("E, ", new Locale(activity.session.getLang()));
        // Months are turned into one-based strings for the name lookups, so zero-based month 0
        // becomes "1". The text reads: weekday, Gregorian day, month name and year, a dash, then
        // the Hijri day, month name and year.
        activity.gregorianDateText.setText(
                dayFormat.format(c.getTime()) + c.get(Calendar.DAY_OF_MONTH) + " " + LoadingRequest.GetMonthName((c.get(Calendar.MONTH) + 1) + "", activity.session.getLang()) + " " + c.get(Calendar.YEAR)
                        + " - " + hcalendar.get(UmmalquraCalendar.DAY_OF_MONTH) + " " + LoadingRequest.GetMonthNameHijri((hcalendar.get(UmmalquraCalendar.MONTH) + 1) + "", activity.session.getLang()) + " " + hcalendar.get(UmmalquraCalendar.YEAR));
        activity.getPrayerDetails(c);
    }
}
