/*
 * Draws a real SingleMonthView into a bitmap and checks by pixel colour that a tapped day gets a
 * filled disc and today a hollow ring, both in MARK. The test rebuilds the month grid from the
 * calendar itself: the Sunday-based offset of the 1st, the number of rows, and each day's cell
 * index. It then finds each mark as the bounding box of MARK-coloured pixels inside that day's
 * cell.
 */
package com.vr9.cv62.tvl.view.weekAndMonth;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleMonthViewTest {
    private static final int MARK = Color.parseColor("#13D3A8");

    @Test
    public void monthShowsTodaysRingAndTheSelectedDaysCircle() {
        SingleMonthView view = new SingleMonthView(RuntimeEnvironment.getApplication());
        // The width is fixed at 700 and the height is left unspecified, so the view sets its own
        // height from its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday = 1. For example, a month whose 1st is a Wednesday (4)
        // gives an offset of 3.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // This is the ceiling of cells over 7. With an offset of 3 and 31 days, (3 + 31 + 6) / 7 =
        // 5 rows.
        int rows = (offset + today.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        // With an offset of 3, the 15th is index 17, which is row 2, column 3.
        int todayIndex = offset + today.get(Calendar.DAY_OF_MONTH) - 1;
        // The other day is yesterday, or tomorrow when today is the 1st, so it is always a
        // different cell of the same month.
        int otherIndex = today.get(Calendar.DAY_OF_MONTH) > 1 ? todayIndex - 1 : todayIndex + 1;
        Rect otherCell = cell(view, rows, otherIndex);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at the cell's centre is enough to select the day under it.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, otherCell.centerX(), otherCell.centerY(), 0));

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Rect disc = marked(bitmap, otherCell);
        Rect ring = marked(bitmap, cell(view, rows, todayIndex));
        // Both boxes are wider than 20 px, so each cell really has a drawn mark. An empty cell
        // would give a negative width here.
        assertTrue(disc.width() > 20 && ring.width() > 20);
        // below the digits, inside the circle: filled for the selected day, empty inside today's ring
        assertEquals(MARK, bitmap.getPixel(disc.centerX(), disc.centerY() + disc.height() / 3));
        assertNotEquals(MARK, bitmap.getPixel(ring.centerX(), ring.centerY() + ring.height() / 3));
        // One pixel in from the ring's leftmost marked pixel, on its centre row, still has the
        // mark colour, so the ring's outline is drawn.
        assertEquals(MARK, bitmap.getPixel(ring.left + 1, ring.centerY()));
    }

    /**
     * Splits the view evenly into 7 columns and the given rows. For example, at a width of 700,
     * index 17 gives left 300 and top twice the row height.
     */
    private static Rect cell(View view, int rows, int index) {
        int width = view.getWidth() / 7;
        int height = view.getHeight() / rows;
        int left = (index % 7) * width;
        int top = (index / 7) * height;
        return new Rect(left, top, left + width, top + height);
    }

    /** The bounds of the mark-coloured pixels in a cell. */
    private static Rect marked(Bitmap bitmap, Rect cell) {
        // The box starts inverted so the first matching pixel sets it. If no pixel matches, it
        // stays inverted and its width is negative.
        Rect bounds = new Rect(cell.right, cell.bottom, cell.left, cell.top);
        for (int y = cell.top; y < cell.bottom; y++) {
            for (int x = cell.left; x < cell.right; x++) {
                // Only exact colour matches count, so anti-aliased edge pixels in blended shades
                // lie outside the box.
                if (bitmap.getPixel(x, y) == MARK) {
                    bounds.union(x, y);
                }
            }
        }
        return bounds;
    }
}
