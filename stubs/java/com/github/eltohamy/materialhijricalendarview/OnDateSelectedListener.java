/*
 * Stand-in for com.github.eltohamy's MaterialHijriCalendarView library, which no served repository
 * has: the listener the calendar reports a picked day to (see MaterialHijriCalendarView).
 */
package com.github.eltohamy.materialhijricalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialHijriCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
