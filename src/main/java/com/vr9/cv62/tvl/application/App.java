/*
 * Sets up the app once per process and watches switches between foreground and background. In the
 * main process only, onCreate configures the default Realm with two schema modules and initialises
 * BFYConfig. It starts the other SDKs only if a non-empty app_version is stored. A lifecycle
 * callback counts started activities. The first start after going to background may open
 * SplashAdActivity after several gates: initialisation, a 700 ms cooldown, adSuppressionLevel, a
 * one-shot banAd flag and the activity type. Going to background stamps lastAdTime, which drives
 * that cooldown.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.raldator.remembrance.core.data.RemembranceModule;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.SplashAdActivity;
import com.vr9.cv62.tvl.UrlActivity;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.LoveModule;

import app.base.core.util.AppInfo;
import app.common.toast.EventReporter;
import app.common.util.AppUtils;
import app.common.util.ProgressListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class App extends Application {

    /**
     * Set in onCreate; null before that has run.
     */
    public static App instance;

    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate, so code in onCreate can already load classes from secondary dex
        // files.
        super.attachBaseContext(base);
        /**
         * MultiDex分包方法
         * 需要在Application的attachBaseContext方法中初始化
         */
        MultiDex.install(this);
    }

    public synchronized static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the process check, so getInstance works in every process.
        instance = this;
        BFYConfig.setApp(this);
        /**
         * 只有主进程才需要初始化
         * 其他进程不需要初始化
         */
        if (!getCurrentProcessName().equals(getPackageName())) {
            return;
        }
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // Schema version 0 with ProgressListener as the migration; a schema change needs a higher
        // version for the migration to run.
        builder.schemaVersion(0L);
        builder.modules(
                new RemembranceModule(),
                new LoveModule()
        );
        builder.migration(new ProgressListener());
        Realm.setDefaultConfiguration(builder.build());
        initBfyConfig();
        // SDKs start here only when a non-empty app_version is already stored; otherwise this
        // launch does not start them.
        if (!PreferenceUtil.getString("app_version", "").equals("")) {
            initSdks();
        }
        registerActivityCallbacks();
    }

    /**
     * Started but not yet stopped activities; dropping to 0 marks the app as backgrounded.
     */
    public int activityCount = 0; // 活动组件计数
    public boolean inBackground = false; // 判断是否在后台
    /**
     * Set by initBfyConfig; until then no return ad is shown.
     */
    public boolean initialized = false; // BFYConfig初始化完成变量
    public String protectTitle = "保活标题-已不开启";
    public String protectContent = "保活内容-已不开启";
    /**
     * Any non-zero value blocks the return ad.
     */
    public static int adSuppressionLevel = 0;
    /**
     * Stamped when the app goes to background and again whenever isWithinCooldown lets a check
     * pass.
     */
    public long lastAdTime = 0;  // 冷却判断所用的时间戳
    public static boolean isFirstLaunch = false;
    // 0: started from the launcher, 1: from the notification
    public static int launchFrom = 0;
    public static boolean hasUpdate = false;

    public void initSdks() {
        // All four calls use the singleton, so onCreate must have assigned it first.
        JAnalyticsInterface.init(instance);
        JPushInterface.init(instance);
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false);
        BFYAdMethod.initAd(instance, AppInfo.getAppKey()+"_android", true, AppUtils.buildAdIdJson(),true);
    }

    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                activityCount++;
                // Only the 0 to 1 transition after a real background stop counts; on first launch
                // inBackground is still false, so no ad is shown.
                if (activityCount == 1 && inBackground) {
                    // 应用从后台切换到前台
                    Log.e("MyApplication", "onActivityStarted: 应用进入前台");
                    inBackground = false;
                    EventReporter.showMessage(activity, "intoApp");
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEventBus(2, null);
                    }
                    // 检查 onActivityStarted 是否需要展示广告
                    if (!initialized) {
                        // 这里返回是为了防止在未初始化状态下展示广告
                        return;
                    }
                    // lastAdTime was stamped on going to background, so a return within 700 ms
                    // skips the ad; passing the check resets the stamp to now.
                    if (isWithinCooldown(700)) {
                        // 处于 时间冷却 下则返回
                        return;
                    }
                    if (adSuppressionLevel != 0) {
                        return;
                    }
                    // banAd suppresses exactly one return and is cleared as it is consumed.
                    if (PreferenceUtil.getBoolean("banAd", false)) {
                        PreferenceUtil.put("banAd", false);
                        return;
                    }
                    // No ad over the splash, URL or ad screens themselves, nor while BFYMethod
                    // reports review state.
                    if (!(
                            activity instanceof SplashActivity
                                    || activity instanceof UrlActivity
                                    || activity instanceof SplashAdActivity
                                    || BFYMethod.isReviewState()
                    )) {
                        if (BFYMethod.isShowAdState()) {
                            if (activity instanceof BFYBaseActivity) {
                                // Posted 100 ms later on a Handler for the calling thread, and
                                // skipped if the activity is finishing by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 在主线程中执行UI操作
                                        if (!activity.isFinishing()) {
                                            // 创建一个新的Intent对象，指定目标Activity为SplashAdActivity
                                            Intent intent = new Intent(activity, SplashAdActivity.class);
                                            // 启动SplashAdActivity
                                            activity.startActivity(intent);
                                        }
                                    }
                                }, 100L); // 延迟100毫秒后执行
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCount--;
                // The !inBackground guard keeps the switch from being handled twice if the count
                // goes below zero.
                if (activityCount <= 0 && !inBackground) {
                    // 应用从前台切换到后台
                    Log.e("MyApplication", "onActivityStarted: 应用进入后台");
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEventBus(3, null);
                    }
                    inBackground = true;
                    // This stamp starts the cooldown checked when the app returns.
                    lastAdTime = System.currentTimeMillis();
                    // banService skips the "start" message for one background switch and is reset
                    // right after in either case.
                    if (PreferenceUtil.getBoolean("banService", false)) {
                        // 不做处理
                    } else {
                        EventReporter.showMessage(activity, "start");
                    }
                    PreferenceUtil.put("banService", false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    public void initBfyConfig() {
        BFYConfig.init(
                AppInfo.getAppKey(),
                AppInfo.getAppName(),
                "YOUR_BFY_APP_ID",
                "YOUR_BFY_APP_SECRET",
                AppInfo.getChannel(),
                String.valueOf(AppInfo.getVersionCode()),
                "huawei",
                instance);
        // Set only after BFYConfig.init returns; if init throws, the flag stays false.
        initialized = true;
    }

    /**
     * Returns true if fewer than cooldownTime ms have passed since lastAdTime; otherwise it moves
     * lastAdTime to now and returns false. Example: stamp 10000, now 10500, cooldown 700 gives 500
     * < 700, so true.
     */
    public final boolean isWithinCooldown(int cooldownTime) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastAdTime < cooldownTime) {
            return true;  // 在冷却时间内
        }
        lastAdTime = currentTime;
        return false;  // 可以展示广告
    }

    /**
     * 获取当前进程名
     */
    public final String getCurrentProcessName() {
        // Stays empty if no running process matches this pid, which makes onCreate treat the
        // process as a secondary one.
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                currentProcName = processInfo.processName;
            }
        }
        return currentProcName;
    }
}
