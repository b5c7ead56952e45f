/*
 * Stand-in for the calendar view library (not served): what a month and a week view share, the
 * paints and cell sizes their subclasses draw with, and a tap that selects the day under it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import app.calendar.model.CalendarDay;

abstract class BaseView extends View {
    /** Text of days outside the month. */
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scheme background. */
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Selected background. */
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Text of days in the month. */
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Text of today. */
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scheme text. */
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Cell height. */
    protected int mItemHeight;
    /** Cell width. */
    protected int mItemWidth;
    /** Text baseline from the top of a cell. */
    protected int mTextBaseLine;

    protected List<CalendarDay> days;
    protected CalendarDay selected;

    BaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{mOtherMonthTextPaint, mCurMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(15 * density);
        }
        mOtherMonthTextPaint.setColor(Color.LTGRAY);
        mSchemePaint.setColor(Color.parseColor("#FFE0B2"));
        mSelectedPaint.setColor(Color.parseColor("#13D3A8"));
        mCurMonthTextPaint.setColor(Color.DKGRAY);
        mCurDayTextPaint.setColor(Color.RED);
        mSchemeTextPaint.setColor(Color.DKGRAY);
        mItemHeight = (int) (56 * density);
        Calendar today = Calendar.getInstance();
        days = buildDays(today);
        for (CalendarDay day : days) {
            if (day.isHighlighted()) {
                selected = day;
            }
        }
    }

    abstract List<CalendarDay> buildDays(Calendar today);

    static CalendarDay dayOf(Calendar cal, Calendar today, int shownMonth) {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        boolean isToday = year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH)
                && day == today.get(Calendar.DAY_OF_MONTH);
        return new CalendarDay(year, month + 1, day, month == shownMonth, isToday);
    }

    @Override
    protected void onSizeChanged(int w, int height, int oldw, int oldh) {
        super.onSizeChanged(w, height, oldw, oldh);
        mItemWidth = w / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * (days.size() / 7));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < days.size()) {
                selected = days.get(index);
                invalidate();
            }
        }
        return true;
    }

    /** Draws one cell as the library does: selection, scheme, then text. */
    void drawCell(Canvas canvas, CalendarDay day, int x, int y) {
        boolean hasScheme = day.getStatus() != null;
        boolean isSelected = day.isSameDay(selected);
        if (isSelected) {
            if (drawSelected(canvas, day, x, y, hasScheme) && hasScheme) {
                drawScheme(canvas, day, x, y);
            }
        } else if (hasScheme) {
            drawScheme(canvas, day, x, y);
        }
        drawText(canvas, day, x, y, hasScheme, isSelected);
    }

    abstract boolean drawSelected(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme);

    abstract void drawScheme(Canvas canvas, CalendarDay day, int x, int y);

    abstract void drawText(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected);
}
