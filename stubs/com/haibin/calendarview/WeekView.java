/* Stand-in for the calendar view library's week view (not served): one row, this week's days. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.model.CalendarDay;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    List<CalendarDay> buildDays(Calendar today) {
        Calendar cal = (Calendar) today.clone();
        // The row always starts on Sunday here, while the calendar view library lets the
        // calendar's settings pick Sunday, Monday or Saturday as the first day of the week.
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        List<CalendarDay> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            days.add(dayOf(cal, today, today.get(Calendar.MONTH)));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int index = 0; index < days.size(); index++) {
            drawCell(canvas, days.get(index), index * mItemWidth, 0);
        }
    }

    @Override
    boolean drawSelected(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, day, x, hasScheme);
    }

    @Override
    void drawScheme(Canvas canvas, CalendarDay day, int x, int y) {
        onDrawScheme(canvas, day, x);
    }

    @Override
    void drawText(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, day, x, hasScheme, isSelected);
    }

    /** Before the cells are drawn. */
    public abstract void onPreviewHook();

    /** The selected day's background; true to draw its scheme as well. */
    public abstract boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme);

    /** A day's scheme mark. */
    public abstract void onDrawScheme(Canvas canvas, CalendarDay calendar, int x);

    /** A day's text. */
    public abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected);
}
