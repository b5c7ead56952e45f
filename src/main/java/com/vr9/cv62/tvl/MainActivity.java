/*
 * Main screen holding three fragments in the R.id.tb container. A bottom button calls switchTab to
 * hide the visible fragment and show or add the chosen one, and checkTab updates the radio buttons
 * to match. At start, initView places the first fragment, then handles the launch source, showing
 * a full-screen ad or opening a stored notification URL, and registers for EventBus messages.
 * Those messages start or stop a self-reposting Runnable that sends a notification every 40
 * seconds. A separate step checks notification permission and the update flag, and back must be
 * pressed twice within 2 seconds to close the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import com.vr9.cv62.tvl.utils.event.MessageEvent;

import app.common.toast.EventReporter;
import app.common.util.AppUtils;
import common.love.app.core.util.DialogUtil;
import common.love.app.core.util.NotifyUtil;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.rbt_main_general)
    public RadioButton rbt_main_general;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.csl_home_bg)
    public ConstraintLayout csl_home_bg;

    public final HomeFragment homeFragment = new HomeFragment();
    public final GeneralFragment generalFragment = new GeneralFragment();
    public final SettingFragment settingFragment = new SettingFragment();
    /**
     * Index of the visible fragment in fragments. switchTab hides fragments.get(current), so it
     * must match what is actually shown.
     */
    public int current = 0;
    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;
    /**
     * Makes checkNotificationPermission run at most once for this activity instance.
     */
    public boolean check = false;


    /**
     * Starts at 0, so the first back press is always more than 2 seconds after it and only shows
     * the toast.
     */
    public long lastBackPressTime;
    public Handler handler = new Handler();

    /**
     * The first run is scheduled by event type 3 with a 10 second delay. Only removeCallbacks,
     * from event type 2 or 3 or from onDestroy, ends the loop.
     */
    public Runnable runnable = new Runnable() {
        public void run() {
            Log.e("hhc", "发送通知");


            NotifyUtil.sendNotification(MainActivity.this);

            handler.postDelayed(this, 1000 * 40);//延时40秒再执行自己(循环)
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Builds a new list on each call. The order fixes the indices used by switchTab: 0 home, 1
     * general, 2 setting.
     */
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(generalFragment);
        fragments.add(settingFragment);
        return fragments;
    }

    /**
     * Must run before any switchTab call, because it assigns fragments and fragmentManager, which
     * switchTab uses. Adding index 0 here makes isAdded true for it later, so switchTab(0) shows
     * it instead of adding it twice.
     */
    public final void showInitialFragment() {
        fragments = getFragments();
        // 默认显示第一个页面
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This places index 0 (homeFragment) at startup, while checkTab marks the general button as
        // checked. The "general" tab click then calls switchTab(0), which shows that same
        // fragment.
        fragmentTransaction.replace(R.id.tb, fragments.get(current));
        fragmentTransaction.commit();
        checkTab(
                true,
                false,
                false
        );
    }

    public final void handleLaunchIntent() {
        // Launch source 0 shows the ad and 1 opens the notification URL. Resetting it to 0 means a
        // later call treats the launch as normal.
        int tag = App.launchFrom;
        if (tag == 0) {
            Log.e("hhc", "用户正常启动进入");
            showFullScreenAd();
        } else if (tag == 1) {//通知跳转
            Log.e("hhc", "用户点击通知进入");
            openUrl(PreferenceUtil.getString("notifyUrl", ""));
        }
        App.launchFrom = 0;
    }

    public final void checkNotificationPermission() {
        if (check) {
            return;
        }
        check = true;

        // A stored false skips the check. When notifications are found off, false is stored so the
        // dialog appears at most once across launches.
        if (!PreferenceUtil.getBoolean("allowNotify", true)) {
            return;
        }

        boolean notificationPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!notificationPermission) {
            PreferenceUtil.put("allowNotify", false);
            DialogUtil.showNotifyPermissionDialog(this);
        }
    }

    public final void showFullScreenAd() {
        // Premium users get no full-screen ad.
        if (AppUtils.isPremium()) return;
        //加载全屏广告
        EventReporter.showMessage(this, "006-1.30600.0-new2");
        BFYAdMethod.showFullScreenVideoAd(MainActivity.this, BFYConfig.getAdServer(),
                BFYConfig.getOtherParamsForKey("adJson", ""),

                new FullScreenVideoAdCallback() {
                    @Override
                    public void OnClose() {
                    }

                    @Override
                    public void onRewardSuccessShow() {
                        EventReporter.showMessage(MainActivity.this, "007-1.30600.0-new3");
                    }

                    @Override
                    public void error(boolean isGet, String message, int CodeId) {
                    }
                });
    }

    /**
     * 标记有新版本可用
     */
    public final void setUpdateAvailable() {
        App.hasUpdate = true;
    }

    /**
     * 初始化弹窗
     */
    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();

        // Runs the permission check 300ms later rather than during the rest of initAnylayerShow.
        new Handler().postDelayed(this::checkNotificationPermission, 300);

        // Versions are compared as integers, so "12" counts as newer than "9". Either string must
        // be numeric, or parseInt throws NumberFormatException.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {//判断版本
            setUpdateAvailable();
        } else {
            App.hasUpdate = false;
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showInitialFragment();
        handleLaunchIntent();

        registerEventBusListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending run so the notification loop stops with the activity.
        if (handler != null)
            handler.removeCallbacks(runnable);
    }

    /**
     * 拦截手机back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果两次按键时间间隔大于2秒，则不退出
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                Toast.makeText(MainActivity.this, getResources().getString(R.string.press_exit_again),
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 否则退出程序
                EventReporter.showMessage(this, "finish");
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also close
            // the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the home fragment refreshes its privacy tag after returning
        // from another screen.
        if (homeFragment != null)
            homeFragment.refreshPrivacyTag();
    }


    @OnClick({R.id.rl_main_home, R.id.rl_main_general, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_home:
                // The home button opens index 1, which is generalFragment, and the general button
                // opens index 0. The checkTab arguments follow the same swap.
                switchTab(1);
                checkTab(
                        false,
                        true,
                        false
                );
                current = 1;
                break;
            case R.id.rl_main_general:
                switchTab(0);
                checkTab(
                        true,
                        false,
                        false
                );
                current = 0;
                break;
            case R.id.rl_main_setting:
                switchTab(2);
                checkTab(
                        false,
                        false,
                        true
                );
                current = 2;
                break;
        }
    }


    /**
     * 底部按钮样式
     *
     * @param general 宫格
     * @param home 首页
     * @param setting 设置
     */

    public final void checkTab(boolean general, boolean home, boolean setting) {
        // The arguments are positional (general, home, setting), and each call also resets the bar
        // background to white.
        rbt_main_home.setChecked(home);
        rbt_main_general.setChecked(general);
        rbt_main_setting.setChecked(setting);
        csl_home_bg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff_100));
    }

    /**
     * Hides the current fragment and either shows the target, if it is already added, or adds it
     * to the container. If i equals current, the same fragment is hidden and shown again and stays
     * visible.
     */
    public final void switchTab(int i) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragments.get(i);

        if (fragment.isAdded()) {
            transaction.hide(fragments.get(current)).show(fragment);

        } else {
            transaction.hide(fragments.get(current)).add(R.id.tb, fragment);
        }
        // Commits even after the activity state has been saved, at the cost of the transaction
        // possibly being lost on restore.
        transaction.commitAllowingStateLoss();
        current = i;

    }


    public final void openUrl(String url) {
        if (isFinishing()) return;
        // An empty URL does nothing. Otherwise the URL is stored under "myUrl" before UrlActivity
        // is started.
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            startActivity(new Intent(this, UrlActivity.class));
        }
    }

    public final void registerEventBusListener() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 2 stops the notification loop. Type 3 clears any pending run first, so two
                // chains never run together, and restarts it after 10 seconds for non-premium
                // users.
                if (event.getType() == 2) {
                    if (handler != null)
                        handler.removeCallbacks(runnable);
                } else if (event.getType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                        if (!AppUtils.isPremium()) {
                            handler.postDelayed(runnable, 1000 * 10);//定时发送通知
                        }
                    }
                }
            }
        });
    }

}
