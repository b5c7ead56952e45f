/*
 * Detects the soft keyboard opening and closing by watching the height of an activity's content
 * view. Constructing a watcher checks the window's soft-input mode and registers a LayoutListener
 * on the content view's tree observer. Each global layout then compares the current height with
 * the first height recorded and reports shown or hidden to the listener set through setListener.
 * The activity, view and listener are all held weakly, and detach removes the layout listener.
 */
package app.common.keyboard;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * 监听键盘出现和隐藏的类
 */
public class KeyboardWatcher {
    /**
     * Weak so the watcher does not keep a finished activity alive; attach and isAdjustResize
     * dereference it without a null check, so they must run while the activity exists.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<View> rootView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Weak reference: the caller must keep its listener strongly reachable, or callbacks stop
     * without notice.
     */
    public WeakReference<KeyboardListener> listenerRef;

    /**
     * Attaches immediately, so construction itself throws when the window lacks the resize flag.
     */
    public KeyboardWatcher(Activity a) {
        activityRef = new WeakReference<>(a);
        attach();
    }

    public final void attach() {
        // Resizing is what makes the content view shrink when the keyboard opens; without it the
        // height does not change and no events would fire, so a mismatch fails fast.
        if (!isAdjustResize()) {
            throw new IllegalArgumentException(String.format("Activity %s should have windowSoftInputMode=\"adjustResize\"" +
                    "to make KeyboardWatcher working. You can set it in AndroidManifest.xml", activityRef.get().getClass().getSimpleName()));
        }
        // 布局改变监听
        layoutListener = new LayoutListener();
        rootView = new WeakReference<>(activityRef.get().findViewById(android.R.id.content));
        rootView.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * general listener interface
     */
    public interface KeyboardListener {
        /**
         * invoke when keyboard is displayed
         *
         * @param height how much the root view shrank
         */
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    /**
     * set keyboard state listener.
     */
    public void setListener(KeyboardListener keyboardListener) {
        listenerRef = new WeakReference<>(keyboardListener);
    }

    public final boolean isAdjustResize() {
        int softInputMode = activityRef.get().getWindow().getAttributes().softInputMode;
        // Tests only the resize bit through a mask, so a mode combining ADJUST_RESIZE with a state
        // flag such as STATE_HIDDEN still passes.
        return (softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) != 0;
    }

    public void detach() {
        // Does nothing once the content view has been collected.
        if (rootView.get() != null) {
            // remove layout change listeners
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootView.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                //noinspection deprecation
                rootView.get().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Baseline height: set on the first layout while still 0 and never updated, so all later
         * shrinkage is measured against it.
         */
        public int lastHeight;
        /**
         * Stays false until the first comparison after the baseline, which lets that comparison
         * report a state even when nothing changed.
         */
        public boolean measured;
        /**
         * Last reported state; suppresses repeated shown or hidden calls while the state stays the
         * same.
         */
        public boolean keyboardOpen;

        @Override
        public void onGlobalLayout() {
            if (lastHeight == 0) {
                lastHeight = rootView.get().getHeight();
            } else {
                // 布局高度小于最初记录的高度时视为键盘已弹出
                if (lastHeight > rootView.get().getHeight()) {
                    // Fires only on a change to open, or on the first comparison. Example:
                    // baseline 1800 and height 1000 report onKeyboardShown(800); a later layout at
                    // 1100 while still open reports nothing. If the listener is gone, keyboardOpen
                    // is left unchanged.
                    if (listenerRef.get() != null && (!measured || !keyboardOpen)) {
                        keyboardOpen = true;
                        listenerRef.get().onKeyboardShown(lastHeight - rootView.get().getHeight());
                    }
                } else if (!measured || keyboardOpen) {
                    keyboardOpen = false;
                    // Delivered later through the view's message queue rather than inside the
                    // layout pass; the listener is looked up again at run time because it may have
                    // been collected meanwhile.
                    rootView.get().post(new Runnable() {
                        @Override
                        public void run() {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onKeyboardHidden();
                            }
                        }
                    });
                }
                measured = true;
            }
        }
    }
}
