/*
 * Stand-in for the notch screen library (not served): lets the window draw into the cutout and
 * reports the cutout's rects where the window has one, else none.
 */
package app.notch.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class ImmersiveHelper {
    private static final ImmersiveHelper INSTANCE = new ImmersiveHelper();

    public static ImmersiveHelper getInstance() {
        return INSTANCE;
    }

    public void enableNotchDisplay(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    /** Reports once the window's insets are known, after the decor view's next layout. */
    public void requestNotchInfo(Activity activity, NotchHelper.NotchInfoCallback callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            List<Rect> rects = new ArrayList<>();
            WindowInsets insets = decor.getRootWindowInsets();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    rects.addAll(cutout.getBoundingRects());
                }
            }
            callback.onResult(new NotchHelper.NotchInfo(!rects.isEmpty(), rects));
        });
    }
}
