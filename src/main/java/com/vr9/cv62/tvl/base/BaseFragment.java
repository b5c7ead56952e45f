/*
 * Gives the app's fragments the same helpers as the activity base: onCreateView inflates
 * getLayoutId without attaching it, and initBaseView hands off to finishCreateView for subclass
 * setup. EventBus registration is opt-in through createEventBus and is undone in onDestroy; unlike
 * the activity, no listener is registered by default and no Realm is opened. Click debouncing,
 * click binding, the press-shrink animation and status bar sizing mirror the activity versions but
 * resolve views and windows through the host activity.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.utils.event.MessageEvent;

import app.notch.helper.ImmersiveHelper;
import app.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {

    /**
     * Separate from BaseActivity.lastClickTime, so fragment and activity debouncing do not block
     * each other; shared by all fragments.
     */
    public static long lastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        finishCreateView(savedInstanceState);
    }

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 防止快速点击
     */
    synchronized public static boolean isFastClick() {
        long timestamp = System.currentTimeMillis();
        // Same 500 ms rule as the activity: a call 499 ms after the last accepted one returns true
        // and leaves lastClickTime unchanged.
        if (Math.abs(timestamp - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = timestamp;
        return false;
    }

    /**
     * 添加点击事件
     */
    public void addClick(@IdRes int[] idRes, ClickListener listener) {
        for (int id : idRes) {
            // Ids are looked up in the host activity's whole view tree rather than this fragment's
            // view, so they must be findable there; requireActivity throws if the fragment is not
            // attached.
            requireActivity().findViewById(id).setOnClickListener(view -> listener.onClick(view));
        }
    }

    /**
     * 设置触摸动画
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                // Returning false lets the view's own click handling still run after the scale
                // animation starts.
                return false;
            }
        });
    }


    public OnEventBusListener onEventBusListener;

    public void createEventBus(OnEventBusListener listener) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            // The listener is kept only when this call actually registers; later calls while
            // registered leave the first listener in place.
            this.onEventBusListener = listener;
        }
    }

    /**
     * Static, so it can be called without a fragment instance.
     */
    public static void postEventBus(int type, Object o) {
        EventBus.getDefault().post(new MessageEvent(type, o));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread; with no default listener here, events reach a fragment only
        // after it calls createEventBus.
        onEventBusListener.onMessageEvent(event);
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * 设置状态栏高度
     */
    public void setStatusHeight(View view) {
        // Shares the "screenTopH" cache with the activity version, so whichever measures first
        // spares the other the lookup; until a positive value is cached, the host activity's notch
        // info is requested asynchronously.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
            layoutParam.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(layoutParam);
        } else {
            ImmersiveHelper.getInstance().enableNotchDisplay(requireActivity());
            ImmersiveHelper.getInstance().requestNotchInfo(requireActivity(), result -> {
                ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
                if (result.hasNotch && result.notchRects.size() > 0) {
                    layoutParam.height = result.notchRects.get(0).bottom;

                    PreferenceUtil.put("screenTopH", result.notchRects.get(0).bottom);
                } else {
                    // Without a notch rectangle the fallback of 10 dp, converted to pixels, is
                    // both cached and applied.
                    PreferenceUtil.put("screenTopH", DensityUtil.dpToPx(10.0F));
                    layoutParam.height = DensityUtil.dpToPx(10.0F);
                }
                view.setLayoutParams(layoutParam);
            });
        }
    }
}
