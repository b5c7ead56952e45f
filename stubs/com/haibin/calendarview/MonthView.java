/* Stand-in for the calendar view library's month view (not served): a grid of this month's weeks. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.model.CalendarDay;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    List<CalendarDay> buildDays(Calendar today) {
        Calendar cal = (Calendar) today.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int shownMonth = cal.get(Calendar.MONTH);
        // The grid always starts its weeks on Sunday here, while the calendar view library lets
        // the calendar's settings pick Sunday, Monday or Saturday as the first day.
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        List<CalendarDay> days = new ArrayList<>();
        do {
            for (int d = 0; d < 7; d++) {
                days.add(dayOf(cal, today, shownMonth));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        } while (cal.get(Calendar.MONTH) == shownMonth);
        return days;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int index = 0; index < days.size(); index++) {
            drawCell(canvas, days.get(index), (index % 7) * mItemWidth, (index / 7) * mItemHeight);
        }
    }

    @Override
    boolean drawSelected(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, day, x, y, hasScheme);
    }

    @Override
    void drawScheme(Canvas canvas, CalendarDay day, int x, int y) {
        onDrawScheme(canvas, day, x, y);
    }

    @Override
    void drawText(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, day, x, y, hasScheme, isSelected);
    }

    /** Before the cells are drawn. */
    public abstract void onPreviewHook();

    /** The selected day's background; true to draw its scheme as well. */
    public abstract boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme);

    /** A day's scheme mark. */
    public abstract void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y);

    /** A day's text. */
    public abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
