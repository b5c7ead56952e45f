/*
 * Draws each day cell of the calendar library's month grid. The constructor prepares the paints,
 * and onDrawText does all per-day drawing. It picks a dot colour from the day's status string and
 * a number colour from the isSelected flag, the scheme flag, and whether the day matches the date
 * stored under choose_day (today when unset). Highlighted, unselected days get an extra ring.
 * onDrawSelected only redraws the number in white, and onDrawScheme draws nothing.
 */
package com.vr9.cv62.tvl.view.weekAndMonth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.MonthView;

import app.util.DensityUtil;
import app.calendar.model.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SingleMonthView extends MonthView {
    public Paint outlinePaint = new Paint();
    public Paint fillPaint = new Paint();
    public Paint ringPaint = new Paint();
    /**
     * Fills the circle behind a selected day.
     */
    public Paint selectedPaint;
    /**
     * Shared across cells and recoloured from the status before each dot, so it keeps whatever
     * colour the last status set.
     */
    public Paint dotPaint;

    /**
     * No zero padding in month or day, matching dayString in onDrawText, so the stored choose_day
     * and a cell's date compare as equal strings.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");


    public SingleMonthView(Context context) {
        super(context);
        // The view renders into a software layer; the paint from the second call is the layer
        // paint that stays in effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        // 初始化画笔和样式
        outlinePaint.setAntiAlias(true);
        // Copies the scheme paint's colour once at construction; later changes to mSchemePaint are
        // not followed.
        outlinePaint.setColor(mSchemePaint.getColor());
        outlinePaint.setTypeface(Typeface.DEFAULT_BOLD);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(dpToPx(context, 2)); // 描边的宽度

        ringPaint.setAntiAlias(true);
        ringPaint.setTypeface(Typeface.DEFAULT_BOLD);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dpToPx(context, 4)); // 圆环的宽度

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);
        fillPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mOtherMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mSchemeTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.parseColor("#13D3A8")); // 设置选中日期的颜色
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#369ed2"));
        dotPaint.setStrokeWidth(DensityUtil.dpToPx(3f));
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        // Horizontal centre of the cell; mItemWidth is added to x, so cells are laid out left to
        // right by x.
        int cx = x + mItemWidth / 2;

        // mCurMonthTextPaint is shared by all cells, so this white persists until onDrawText sets
        // a colour again.
        mCurMonthTextPaint.setColor(Color.parseColor("#FFFFFF"));
        // Text baseline sits 1dp above the offset mTextBaseLine below the cell top, so the number and the
        // circles drawn relative to it stay aligned.
        float baselineY = y + this.mTextBaseLine - dpToPx(getContext(), 1);
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        return true;
    }


    @Override
    public void onPreviewHook() {
        // Fixes the today text paint at 17dp, whatever size was configured before.
        mCurDayTextPaint.setTextSize(dpToPx(getContext(), 17));
    }

    /**
     * Scheme days get no separate drawing here; their look comes from onDrawText.
     */
    @Override
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y) {
    }

    @Override
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // 绘制日期数字
        float baselineY = y + this.mTextBaseLine - dpToPx(getContext(), 1);

        // Centre of the cell, offset by x and y, used for the dot. The number is drawn at
        // baselineY instead.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        String dayString = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        // Status "0" uses a fully transparent dot, "1" a 30% alpha dot and "2" an opaque dot. Each
        // dot has a 2dp radius, placed below the cell centre by 10/9 of the text size: text size
        // 45 px puts it 50 px down. Any other status draws no dot and leaves the text colour
        // unchanged.
        if ("0".equals(calendar.getStatus())) {
            dotPaint.setColor(Color.parseColor("#0013D3A8"));
            mCurMonthTextPaint.setColor(Color.parseColor("#17504D"));
            canvas.drawCircle(cx, cy + (mCurMonthTextPaint.getTextSize()) * 10f / 9, DensityUtil.dpToPx(2f), dotPaint);
        } else if ("1".equals(calendar.getStatus())) {
            dotPaint.setColor(Color.parseColor("#4d13D3A8"));
            mCurMonthTextPaint.setColor(Color.parseColor("#17504D"));
            canvas.drawCircle(cx, cy + (mCurMonthTextPaint.getTextSize()) * 10f / 9, DensityUtil.dpToPx(2f), dotPaint);
        } else if ("2".equals(calendar.getStatus())) {
            dotPaint.setColor(Color.parseColor("#13D3A8"));
            mCurMonthTextPaint.setColor(Color.parseColor("#17504D"));
            canvas.drawCircle(cx, cy + (mCurMonthTextPaint.getTextSize()) * 10f / 9, DensityUtil.dpToPx(2f), dotPaint);
        }
        // 如果是选中的日期，绘制选中日期的背景圆形
        if (isSelected) {
            mCurMonthTextPaint.setColor(Color.WHITE); // 选中日期的数字颜色为白色

            // The circle has a radius of one text size, centred half a text size above the
            // baseline: with 42 px text, radius 42 and centre 21 px above the baseline.
            canvas.drawCircle(cx, baselineY - mCurMonthTextPaint.getTextSize() / 2, mCurMonthTextPaint.getTextSize(), selectedPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        } else if (hasScheme) {
            // The stored date defaults to today's date when choose_day has never been saved.
            if(dayString.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))){
                mCurMonthTextPaint.setColor(Color.WHITE); 
            } else {
                // A status above has already set this; a day with no known status gets it too.
                mCurMonthTextPaint.setColor(Color.parseColor("#17504D"));
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);

        } else {
            // Days without a scheme are drawn in the same dark colour at 30% alpha, unless they
            // match the stored date.
            if(dayString.equals(PreferenceUtil.getString("choose_day",dateFormat.format(new Date())))){
                mCurMonthTextPaint.setColor(Color.WHITE);
            } else {
                if(!hasScheme){
                    mCurMonthTextPaint.setColor(Color.parseColor("#4d17504D"));
                }
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        }

        // The ring is drawn over the number already painted, then the number is drawn again in the
        // dark colour. Its 5 px stroke is in raw pixels and is not scaled by density.
        if (calendar.isHighlighted() && !isSelected) {
            mCurMonthTextPaint.setColor(Color.parseColor("#17504D"));

            Paint ring = new Paint();
            ring.setAntiAlias(true); // 设置抗锯齿
            ring.setTextAlign(Paint.Align.CENTER); // 设置对齐方式为居中
            ring.setStyle(Paint.Style.STROKE); // 设置风格为描边
            ring.setStrokeWidth(5); // 设置描边宽度
             ring.setColor(Color.parseColor("#13D3A8")); // 设置颜色

            canvas.drawCircle(cx, baselineY - mCurMonthTextPaint.getTextSize() / 2, mCurMonthTextPaint.getTextSize(), ring);

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        }
    }


    /**
     * Rounds to the nearest pixel: 17dp at density 2.625 gives 44.625 + 0.5, so 45 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
