package app.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.notch.ImmersiveHelper;
import app.notch.NotchHelper;

/**
 * Matches DateCalcUtil's click debouncing and notch sizing.
 */
public class ViewHeightHelper {
    public static long lastClickTime; // 防抖的点击时间数据

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    /**
     * lastRefreshTime and refreshCounter are not read in this class.
     */
    public static long lastRefreshTime;
    public static int refreshCounter = 0;

    /**
     * Height is applied later, inside the notch-info callback.
     */
    public static void fitViewHeight(final Activity activity, final View view) {
        ImmersiveHelper.getInstance().setImmersive(activity);
        ImmersiveHelper.getInstance().getNotchInfo(activity, notchInfo -> adjustViewHeight(view, notchInfo));
    }

    /**
     * The view must already have LayoutParams.
     */
    public static void adjustViewHeight(View view, NotchHelper.NotchInfo notchInfo) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (notchInfo.hasNotch && notchInfo.rectList.size() > 0) {
            // Uses the first cutout rect's bottom edge in pixels; without a notch, falls back to
            // 10 dp with rounding.
            params.height = notchInfo.rectList.get(0).bottom;
        } else {
            params.height = (int) (Resources.getSystem().getDisplayMetrics().density * 10 + 0.5f);
        }
        view.setLayoutParams(params);
    }
}
