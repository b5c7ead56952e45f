/*
 * Infers whether the soft keyboard is open by re-measuring the window's visible display frame on
 * every global layout pass of the decor view. The first pass only records the height. Later passes
 * compare against it, and a change of more than 200 px counts as the keyboard opening or closing,
 * hiding or showing tv_done. The listener is cast to BarrageActivity.KeyboardCallback to reach its
 * activity. Without a listener, only the stored height is updated.
 */
package app.barrage.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.raldator.barrage.ui.BarrageActivity;
import com.raldator.barrage.ui.R;

public class KeyboardWatcher {
    public KeyboardListener listener;
    public View rootView;
    /**
     * 0 means no height has been measured yet.
     */
    public int lastHeight;

    public KeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = r.height();

                        if (lastHeight == 0) {
                            lastHeight = screenHeight;
                            return;
                        }

                        if (lastHeight == screenHeight) {
                            // 键盘状态未改变
                            return;
                        }

                        // Example: 1920 px to 1100 px is a drop of 820, so the keyboard counts as
                        // open. Changes of 200 px or less keep the old reference height.
                        if (lastHeight - screenHeight > 200) {
                            // 键盘打开
                            if (listener != null) {
                                ((BarrageActivity.KeyboardCallback) listener).activity.findViewById(R.id.tv_done).setVisibility(View.GONE);
                            }
                            lastHeight = screenHeight;
                        } else if (screenHeight - lastHeight > 200) {
                            // 键盘关闭
                            if (listener != null) {
                                ((BarrageActivity.KeyboardCallback) listener).activity.findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                            }
                            lastHeight = screenHeight;
                        }
                    }
                });
    }

    /**
     * Marker type with no methods; implementations are used through the cast above.
     */
    public interface KeyboardListener {
    }
}
