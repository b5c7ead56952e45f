/*
 * Draws each day of a single-week row for the same calendar library, with the month view's paints,
 * status dots and highlight ring. Positions are measured from the top of the row, since no y
 * offset is passed. Unlike the month view, the filled circle and white number follow the day
 * matching the stored choose_day (today when unset), not the isSelected flag. Status "0" also
 * fades the number.
 */
package com.vr9.cv62.tvl.view.weekAndMonth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.WeekView;

import app.util.DensityUtil;
import app.calendar.model.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SingleWeekView extends WeekView {

    public Paint outlinePaint = new Paint();
    public Paint fillPaint = new Paint();
    public Paint ringPaint = new Paint();
    public Paint selectedPaint;
    public Paint dotPaint;

    /**
     * Same unpadded pattern as dayString, so stored and computed dates compare as equal strings.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");


    public SingleWeekView(Context context) {
        super(context);
        // The second call's paint is the layer paint that remains set.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        // 初始化画笔和样式
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(mSchemePaint.getColor());
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(dpToPx(context, 2)); // 描边的宽度

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dpToPx(context, 4)); // 圆环的宽度

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#369ed2"));
        dotPaint.setStrokeWidth(DensityUtil.dpToPx(3f));

        // Fills the circle behind the day matching choose_day.
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.parseColor("#13D3A8"));
        // 设置文本样式为加粗
        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }


    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme) {
        // Only logs; returning true draws nothing extra for the selection.
        Log.e("1904", "onDrawSelected: ");
        return true;
    }

    @Override
    public void onPreviewHook() {
        // Today's number paint is fixed at 17dp before drawing.
        mCurDayTextPaint.setTextSize(dpToPx(getContext(), 17));
    }

    @Override
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x) {
    }

    @Override
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        // 绘制日期数字
        float baselineY = this.mTextBaseLine - dpToPx(getContext(), 1);

        // The row has no vertical offset, so cy is half the item height and the baseline is
        // measured from the row's top.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        String dayString = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        // Status "0" draws a transparent dot and 30% alpha text, "1" a 30% alpha dot and "2" an
        // opaque dot. Other statuses draw no dot.
        if ("0".equals(calendar.getStatus())) {
            dotPaint.setColor(Color.parseColor("#0013D3A8"));
            mCurMonthTextPaint.setColor(Color.parseColor("#4d17504D"));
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
        if (dayString.equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
            // The filled circle is tied to the stored date, not to isSelected, so a day the
            // library reports as selected but that differs from choose_day gets no circle.
            mCurMonthTextPaint.setColor(Color.WHITE); // 选中日期的数字颜色为白色

            canvas.drawCircle(cx, baselineY - mCurMonthTextPaint.getTextSize() / 2, mCurMonthTextPaint.getTextSize(), selectedPaint);

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        } else if (hasScheme) {
            if (dayString.equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                mCurMonthTextPaint.setColor(Color.WHITE);

            } else {
                // Scheme days not matching the stored date are drawn in the solid dark colour.
                mCurMonthTextPaint.setColor(Color.parseColor("#17504D"));

            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        } else {
            if (dayString.equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                mCurMonthTextPaint.setColor(Color.WHITE);
            } else {
                // Days with no scheme fade to 30% alpha unless they match the stored date.
                mCurMonthTextPaint.setColor(Color.parseColor("#4d17504D"));
            }


            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        }

        // A highlighted day that also matches choose_day gets this ring over its filled circle,
        // and its number is redrawn dark.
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
     * Rounds to the nearest pixel: 2dp at density 3 gives 6.5 truncated to 6 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
