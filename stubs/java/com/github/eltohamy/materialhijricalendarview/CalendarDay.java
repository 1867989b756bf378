/*
 * Stand-in for com.github.eltohamy's MaterialHijriCalendarView library, which no served repository
 * has: the picked day as the calendar reports it (see MaterialHijriCalendarView).
 */
package com.github.eltohamy.materialhijricalendarview;

import java.util.Date;

public final class CalendarDay {
    private final Date date;

    public CalendarDay(Date date) {
        this.date = date;
    }

    /** The picked day, at the start of that day (local time). */
    public Date getDate() {
        return date;
    }
}
