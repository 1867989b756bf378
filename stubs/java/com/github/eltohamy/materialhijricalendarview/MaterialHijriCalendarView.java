/*
 * Stand-in for com.github.eltohamy's MaterialHijriCalendarView library, which no served repository
 * has. A small month view built on the served ummalqura-calendar (com.github.msarhan): a header
 * with the Hijri month and year between "<" and ">" to change month, and the month's days in
 * seven columns starting on Sunday; tapping a day selects it and reports it to the
 * OnDateSelectedListener. Only what the app calls is here: setSelectedDate and
 * setOnDateChangedListener.
 */
package com.github.eltohamy.materialhijricalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MaterialHijriCalendarView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(0x2E, 0x7D, 0x32);

    private final TextView header;
    private final LinearLayout days;
    private OnDateSelectedListener listener;
    /** Hijri year and month (0-based) on show, and the selected Hijri day. */
    private int year, month;
    private int selectedYear = -1, selectedMonth = -1, selectedDay = -1;

    public MaterialHijriCalendarView(Context context) {
        this(context, null);
    }

    /**
     * The library's view reads its own styled attributes from attrs, but this stub only passes
     * them to LinearLayout, so any calendar settings given in layout XML are ignored.
     */
    public MaterialHijriCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        TextView previous = cell(context, "<");
        header = cell(context, "");
        TextView next = cell(context, ">");
        // Months change only through these two cells, while the library's view also pages between
        // months by swiping.
        previous.setOnClickListener(v -> showMonth(month == 0 ? year - 1 : year, (month + 11) % 12));
        next.setOnClickListener(v -> showMonth(month == 11 ? year + 1 : year, (month + 1) % 12));
        bar.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(header, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        bar.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        UmmalquraCalendar today = new UmmalquraCalendar();
        showMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the Hijri day of the given instant and shows its month. */
    public void setSelectedDate(Date date) {
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(date);
        selectedYear = hijri.get(Calendar.YEAR);
        selectedMonth = hijri.get(Calendar.MONTH);
        selectedDay = hijri.get(Calendar.DAY_OF_MONTH);
        showMonth(selectedYear, selectedMonth);
    }

    private void showMonth(int hijriYear, int hijriMonth) {
        year = hijriYear;
        month = hijriMonth;
        UmmalquraCalendar first = new UmmalquraCalendar(year, month, 1);
        header.setText(first.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + year);
        days.removeAllViews();
        // No row of weekday names is drawn here, unlike the library's calendar, which labels the
        // columns above the days.
        int column = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = first.lengthOfMonth();
        LinearLayout week = null;
        for (int cellIndex = 0; cellIndex < column + length; cellIndex++) {
            if (cellIndex % 7 == 0) {
                week = new LinearLayout(getContext());
                week.setOrientation(HORIZONTAL);
                days.addView(week);
            }
            int day = cellIndex - column + 1;
            TextView cell = cell(getContext(), day >= 1 ? String.valueOf(day) : "");
            if (day >= 1) {
                if (year == selectedYear && month == selectedMonth && day == selectedDay) {
                    cell.setBackgroundColor(SELECTED_COLOR);
                    cell.setTextColor(Color.WHITE);
                }
                cell.setOnClickListener(v -> pick(day));
            }
            week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void pick(int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        showMonth(year, month);
        if (listener != null) {
            Calendar picked = Calendar.getInstance();
            picked.setTime(new UmmalquraCalendar(year, month, day).getTime());
            picked.set(Calendar.HOUR_OF_DAY, 0);
            picked.set(Calendar.MINUTE, 0);
            picked.set(Calendar.SECOND, 0);
            picked.set(Calendar.MILLISECOND, 0);
            listener.onDateSelected(this, new CalendarDay(picked.getTime()), true);
        }
    }

    private static TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        return view;
    }
}
