/*
 * Static view helpers: a 500 ms click debounce kept in a shared static timestamp, and sizing a
 * view's height to the top notch once notch info reaches a callback.
 */
package app.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.notch.helper.ImmersiveHelper;
import app.notch.helper.NotchHelper;

public class ViewHeightHelper {
    public static long lastClickTime; // 防抖的点击时间数据

    /**
     * Only a non-fast click updates lastClickTime; Math.abs also treats a clock set back within
     * 500 ms as fast.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    public static long lastRefreshTime;
    public static int refreshCounter = 0;

    /**
     * Notch display is enabled first; the height is then set inside the notch-info callback.
     */
    public static void fitViewHeight(final Activity activity, final View view) {
        ImmersiveHelper.getInstance().enableNotchDisplay(activity);
        ImmersiveHelper.getInstance().requestNotchInfo(activity, notchInfo -> adjustViewHeight(view, notchInfo));
    }

    /**
     * The view must already have layout params. Height becomes the bottom edge of the first notch
     * rect, or 10 dp without a notch, e.g. 30 px at density 3.0.
     */
    public static void adjustViewHeight(View view, NotchHelper.NotchInfo notchInfo) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (notchInfo.hasNotch && notchInfo.notchRects.size() > 0) {
            params.height = notchInfo.notchRects.get(0).bottom;
        } else {
            params.height = (int) (Resources.getSystem().getDisplayMetrics().density * 10 + 0.5f);
        }
        view.setLayoutParams(params);
    }
}
