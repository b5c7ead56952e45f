/*
 * Two independent view helpers. The first is a click debounce that rejects taps within 500 ms of
 * the last accepted one. The second sizes a view to cover the display cutout reported by
 * ImmersiveHelper, falling back to a small fixed height.
 */
package app.barrage.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.notch.helper.ImmersiveHelper;
import app.notch.helper.NotchHelper;

public class ClickUtils {

    /**
     * Only an accepted click moves lastClickTime: accept at 0 ms, reject at 300, accept at 600.
     * synchronized keeps the check and the update together across threads.
     */
    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();  // 获取当前系统时间
        if (Math.abs(currentTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static long lastClickTime;

    public static void attachCutoutListener(Activity activity, View view) {
        ImmersiveHelper.getInstance().enableNotchDisplay(activity);
        // Notch display is enabled before the info is requested; the callback hands the result to
        // adjustHeightForCutout for the given view.
        ImmersiveHelper.getInstance().requestNotchInfo(activity, notchInfo -> adjustHeightForCutout(view, notchInfo));
    }

    public static void adjustHeightForCutout(View imageView, NotchHelper.NotchInfo notchInfo) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Only the bottom edge of the first notch rectangle is used as the height.
        if (notchInfo.hasNotch && notchInfo.notchRects.size() > 0) {
            // 如果有刘海区域，将 ImageView 的高度设置为刘海区域的高度
            params.height = notchInfo.notchRects.get(0).bottom;
        } else {
            // 如果没有刘海区域，设置一个默认的高度
            params.height = (int) (10 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }
        // Fallback is 10dp rounded: density 2.75 gives 27.5 + 0.5 = 28 px.
        imageView.setLayoutParams(params);
    }
}
