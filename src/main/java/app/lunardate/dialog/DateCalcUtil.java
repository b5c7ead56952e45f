/*
 * Static helpers for the lunar date dialog: a 500 ms click debounce, stem-branch naming, bit
 * lookups in the per-year YEAR_INFO table, and sizing a view to the top notch.
 */
package app.lunardate.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.notch.helper.ImmersiveHelper;
import app.notch.helper.NotchHelper;

public class DateCalcUtil {
    public static long lastClickTime;

    /**
     * Returns true when called within 500 ms of the last accepted click; only a false result
     * records the time, so fast taps are measured from the last accepted one.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static String getGanZhi(int year) {
        return LunarTables.HEAVENLY_STEMS[year % 10] +
                LunarTables.EARTHLY_BRANCHES[year % 12];
    }

    /**
     * Year must be 1900 or later because it indexes YEAR_INFO from 1900; the low four bits give
     * the leap month, and 0 means the year has none.
     */
    public static int getLeapMonth(int year) {
        // 提取bit[0-3]
        return LunarTables.YEAR_INFO[year - 1900] & 0xf;
    }

    public static void fitViewHeight(final Activity activity, final View view) {
        ImmersiveHelper.getInstance().enableNotchDisplay(activity);
        ImmersiveHelper.getInstance().requestNotchInfo(activity, notchInfo -> adjustViewHeight(view, notchInfo));
    }

    public static void adjustViewHeight(View view, NotchHelper.NotchInfo notchInfo) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (notchInfo.hasNotch && notchInfo.notchRects.size() > 0) {
            params.height = notchInfo.notchRects.get(0).bottom;
        } else {
            params.height = (int) (Resources.getSystem().getDisplayMetrics().density * 10 + 0.5f);
        }
        view.setLayoutParams(params);
    }

    /**
     * Month 1 tests mask 0x8000 and month 12 tests 0x10; a set bit gives 30 days.
     */
    public static int getMonthDays(int year, int month) {
        if ((LunarTables.YEAR_INFO[year - 1900] & (0x10000 >> month)) == 0) {
            return 29;
        } else {
            return 30;
        }
    }

    /**
     * Returns 0 without a leap month; otherwise bit 0x10000 picks 30 over 29 days.
     */
    public static int getLeapMonthDays(int year) {
        if (getLeapMonth(year) != 0) {
            if ((LunarTables.YEAR_INFO[year - 1900] & 0x10000) != 0) {
                return 30;
            } else {
                return 29;
            }
        }
        return 0;
    }

    // 提取某些位(bit)
    public static int extractBits(int n, int bitCount, int offset) {
        // Example: extractBits(n, 4, 13) masks 0xF << 13 and shifts back, giving bits 13 to 16 as
        // a value from 0 to 15.
        return (n & ((1 << bitCount) - 1) << offset) >> offset;
    }
}
