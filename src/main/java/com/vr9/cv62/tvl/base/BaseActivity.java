/*
 * Supplies the shared setup for the app's activities: initBaseView opens a default Realm, keeps
 * the screen on, lets the subclass build its views through initView, enables notch display and
 * registers an EventBus listener that closes the screen on type 1 messages unless it is
 * SplashActivity. onDestroy undoes the registration and closes the Realm, so the realm field is
 * usable from initView until destruction. Helpers cover click debouncing, binding clicks by id, a
 * press-shrink animation and sizing a view to a status bar height cached in preferences.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.utils.event.MessageEvent;

import app.notch.helper.ImmersiveHelper;
import app.util.DensityUtil;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Static, so one value is shared by every BaseActivity instance: a click accepted on one
     * screen blocks clicks on another within the window.
     */
    public static long lastClickTime = 0;
    /**
     * Opened in initBaseView before initView runs and closed in onDestroy; null before
     * initBaseView.
     */
    public Realm realm;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 防止快速点击
     */
    public static synchronized boolean isFastClick() {
        long timestamp = System.currentTimeMillis();
        // Reports true when called less than 500 ms after the last accepted click, and only
        // accepted clicks move lastClickTime. Example: calls at 1000, 1300 and 1600 ms give false,
        // true, false, since 1300 is measured against 1000 and 1600 is 600 ms past it.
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
        // Each id must exist in this activity's current layout, because the findViewById result is
        // used directly.
        for (int id : idRes) {
            findViewById(id).setOnClickListener(view -> listener.onClick(view));
        }
    }

    /**
     * 设置触摸动画
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shrinks to 92% on press and restores on release, 50 ms each; returning false
                // leaves the event to the view so its click listener still fires.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Set only by the createEventBus call that performs the registration; onMessageEvent forwards
     * every delivered event to it.
     */
    public OnEventBusListener onEventBusListener;

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Opened first so subclasses can already query the database inside initView.
        realm = Realm.getDefaultInstance();
        setSwipeBackEnable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initView(savedInstanceState);
        getSwipeBackLayout();
        ImmersiveHelper.getInstance().enableNotchDisplay(this);
        // Runs after initView, so if a subclass already registered its own listener there, this
        // call is skipped and the type 1 finish behaviour does not apply.
        createEventBus(event -> {
            if (event.getType() == 1 && !(this instanceof SplashActivity)) finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering to a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (realm != null) {
            realm.close();
        }
    }

    public abstract void initView(Bundle savedInstanceState);

    @LayoutRes
    public abstract int getLayout();

    public void createEventBus(OnEventBusListener listener) {
        // Registration and listener assignment happen together, so a second call while registered
        // keeps the first listener.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            this.onEventBusListener = listener;
        }
    }

    public void postEventBus(int type, Object o) {
        // Every registered subscriber receives the event, including this activity.
        EventBus.getDefault().post(new MessageEvent(type, o));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread, as the Subscribe annotation requests.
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
        // A positive cached "screenTopH" is applied at once; zero means not yet measured, so the
        // asynchronous notch lookup runs and its callback sets and caches the height. Example: a
        // notch rect with bottom 80 sets height 80 and stores 80, so later calls skip the lookup.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
            layoutParam.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(layoutParam);
        } else {
            ImmersiveHelper.getInstance().enableNotchDisplay(this);
            ImmersiveHelper.getInstance().requestNotchInfo(this, result -> {
                ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
                if (result.hasNotch && result.notchRects.size() > 0) {
                    // Only the first notch rectangle's bottom edge is used as the height.
                    layoutParam.height = result.notchRects.get(0).bottom;
                    PreferenceUtil.put("screenTopH", result.notchRects.get(0).bottom);
                } else {
                    // When the lookup reports false or no rectangles, the height falls back to
                    // DensityUtil.dpToPx(10.0F), which is also cached.
                    PreferenceUtil.put("screenTopH", DensityUtil.dpToPx(10.0F));
                    layoutParam.height = DensityUtil.dpToPx(10.0F);
                }
                view.setLayoutParams(layoutParam);
            });
        }
    }
}
