/*
 * Robolectric unit tests for small UI helpers, each driving a helper through a simulated main
 * looper, touch events or layout passes and checking what it reports. The keyboard test relies on
 * the resize helper, which changes the content view's height and fires a global-layout pass the
 * way a soft keyboard would.
 */
package app;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.vr9.cv62.tvl.utils.verticaMonth.DayPickerView;
import com.vr9.cv62.tvl.view.AutoPollRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.keyboard.KeyboardWatcher;
import app.common.util.AppUtils;
import app.ui.scroll.DurationScroller;
import app.ui.scroll.MainThreadPoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void posterRunsPostedAndDropsCancelled() {
        MainThreadPoster poster = new MainThreadPoster();
        List<String> ran = new ArrayList<>();
        Runnable kept = () -> ran.add("kept");
        Runnable cancelled = () -> ran.add("cancelled");
        poster.post(kept);
        // The delayed task is cancelled before the looper advances 200 ms, so only the immediate
        // one may run.
        poster.postDelayed(cancelled, 100);
        poster.cancel(cancelled);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of("kept"), ran);
    }

    @Test
    public void autoPollStopsOnTouchDownAndResumesOnUp() {
        AutoPollRecyclerView view = new AutoPollRecyclerView(RuntimeEnvironment.getApplication(), null);
        view.startPolling();
        assertTrue(view.polling);
        long now = SystemClock.uptimeMillis();
        // Down then up on the same point; the polling flag must drop on down and come back on up.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(view.polling);
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(view.polling);
    }

    @Test
    public void scrollerUsesItsOwnDuration() {
        DurationScroller scroller = new DurationScroller(RuntimeEnvironment.getApplication());
        scroller.setDuration(300);
        // The 5000 passed here must be overridden by the 300 set above.
        scroller.startScroll(0, 0, 100, 0, 5000);
        assertEquals(300, scroller.getDuration());
    }

    @Test
    public void appUtilsParseAndFormat() {
        // Leading digits are read from text with a trailing unit; text with no leading digits
        // gives -1.
        assertEquals(12, AppUtils.parseIntSafe("12天"));
        assertEquals(-1, AppUtils.parseIntSafe("天"));
        assertEquals(-1, AppUtils.parseIntSafe(""));
        // GregorianCalendar months start at 0, so month 1 must format as 02.
        assertEquals("2024-02-10", AppUtils.formatDate(new GregorianCalendar(2024, 1, 10).getTimeInMillis()));
    }

    @Test
    public void keyboardWatcherReportsShrinkAndGrowth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Adjust-resize is set so a keyboard would shrink the content view, which resize then
        // imitates.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.setContentView(new FrameLayout(activity));
        ShadowLooper.idleMainLooper();
        List<String> events = new ArrayList<>();
        KeyboardWatcher watcher = new KeyboardWatcher(activity);
        watcher.setListener(new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                events.add("shown " + height);
            }

            @Override
            public void onKeyboardHidden() {
                events.add("hidden");
            }
        });
        View root = activity.findViewById(android.R.id.content);
        // The first layout sets the baseline; shrinking 1000 to 600 must be reported as a
        // 400-pixel keyboard, growing back as hidden.
        resize(root, 1000);
        resize(root, 600);
        resize(root, 1000);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("shown 400", "hidden"), events);
    }

    @Test
    public void dayPickerTakesTheClickedDayAndTodayFlag() {
        DayPickerView picker = new DayPickerView(RuntimeEnvironment.getApplication());
        picker.setClickBg("2024.02.10");
        // The today flag must leave the stored clicked day unchanged.
        picker.setIsToday(true);
        assertEquals("2024.02.10", picker.clickBg);
    }

    private static void resize(View root, int height) {
        root.layout(0, 0, 300, height);
        // Dispatching the global-layout event by hand makes listeners see the new height without a
        // real frame.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }
}
