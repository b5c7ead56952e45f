/*
 * Converts dp to whole pixels at the system density, rounding positive values to the nearest
 * pixel.
 */
package app.util;

import android.content.res.Resources;

public final class DensityUtil {
    public static int dpToPx(final float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
