/*
 * Date-selection listener for the calendar screen: it writes the chosen day as a Gregorian date
 * and as an Umm al-Qura date, in the session language, into the header text, then loads prayer
 * details for that day.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lorvirio.android.muminun.Common.CalenderActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.github.eltohamy.materialhijricalendarview.CalendarDay;
import com.github.eltohamy.materialhijricalendarview.MaterialHijriCalendarView;
import com.github.eltohamy.materialhijricalendarview.OnDateSelectedListener;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarDateSelectedListener implements OnDateSelectedListener {
  public final CalenderActivity activity;

  public CalendarDateSelectedListener(CalenderActivity calenderActivity) {
    activity = calenderActivity;
  }

  @Override
  public void onDateSelected(@NonNull MaterialHijriCalendarView widget, @NonNull CalendarDay date, boolean selected) {
    Calendar c = Calendar.getInstance();
    c.setTime(date.getDate());

    // The Umm al-Qura calendar is set to the same instant, so both halves of the header describe
    // one day.
    UmmalquraCalendar hcalendar = new UmmalquraCalendar(new Locale(activity.session.getLang()));
    hcalendar.setTime(c.getTime());

    SimpleDateFormat dayFormat = new SimpleDateFormat("E, ", new Locale(activity.session.getLang()));
    // Calendar months are zero-based, so one is added before each month-name lookup; a MONTH value
    // of 2 is passed as "3".
    activity.gregorianDateText.setText(
      dayFormat.format(c.getTime()) + c.get(Calendar.DAY_OF_MONTH) + " " + LoadingRequest.GetMonthName((c.get(Calendar.MONTH) + 1) + "", activity.session.getLang()) + " " + c.get(Calendar.YEAR)
        + " - " + hcalendar.get(UmmalquraCalendar.DAY_OF_MONTH) + " " + LoadingRequest.GetMonthNameHijri((hcalendar.get(UmmalquraCalendar.MONTH) + 1) + "", activity.session.getLang()) + " " + hcalendar.get(UmmalquraCalendar.YEAR));
    activity.getPrayerDetails(c);
  }
}
