/* Stand-in for the notch screen library (not served): what it reports of a display cutout. */
package app.notch.helper;

import android.graphics.Rect;

import java.util.List;

public class NotchHelper {
    public static class NotchInfo {
        public final boolean hasNotch;
        public final List<Rect> notchRects;

        public NotchInfo(boolean hasNotch, List<Rect> notchRects) {
            this.hasNotch = hasNotch;
            this.notchRects = notchRects;
        }
    }

    public interface NotchInfoCallback {
        void onResult(NotchInfo notchInfo);
    }
}
