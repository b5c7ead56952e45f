/*
 * Shared state and helpers for the battery temperature screens: a debounce clock for clicks,
 * parallel tip arrays indexed by position, a static listener slot, and inset sizing for the top
 * spacer. BatteryReceiver handles battery-change broadcasts. It keeps charging-session data in
 * SharedPreferences through SPUtils and a short list of current readings taken from a sysfs file.
 * It then forwards every intent that has an action to the listener. All of this state is static
 * and is shared by every receiver and activity in the process.
 */
package com.raldator.battery_temperature.ui.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.battery_temperature.ui.BatteryTemperatureModuleActivity;
import com.raldator.battery_temperature.ui.R;

import com.blankj.utilcode.util.SPUtils;

import app.notch.helper.ImmersiveHelper;
import app.notch.helper.NotchHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class BatteryModuleUtils {

    /**
     * Time of the last accepted click in milliseconds. Rejected fast clicks leave it unchanged, so
     * the 500 ms window counts from the last accepted tap.
     */
    public static long lastClickTime;

    /**
     * 距上次有效点击不足500毫秒视为快速点击
     */
    public static synchronized boolean isFastClick() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        // Math.abs also treats a clock that moved backwards by less than 500 ms as a fast click.
        // For example, with a click accepted at 1000, a tap at 1300 returns true, and a tap at
        // 1600 returns false and becomes the new reference.
        if (Math.abs(currentTime - lastClickTime) < 500) {
            flag = true;
        } else {
            lastClickTime = currentTime;
        }
        return flag;
    }

    /**
     * Index i of titles, dimensionRatios and tipsImages describes the same tip and matches the 0,
     * 1 and 2 passed by the temperature screen's buttons, so the three arrays must keep the same
     * length and order.
     */
    public static String[] titles = new String[]{
            "深度硬件降温",
            "CPU降温",
            "物理降温",
    };

    public static String[] dimensionRatios = new String[]{
            "350:246",
            "350:396",
            "350:396",
    };

    public static int[] tipsImages = new int[]{
            R.mipmap.bg_battery_temperature_module_tips_1,
            R.mipmap.bg_battery_temperature_module_tips_2,
            R.mipmap.bg_battery_temperature_module_tips_3,
    };

    /**
     * Holds parsed battery current readings while charging, capped at five entries, and is emptied
     * once charging stops.
     */
    public static List<Integer> temperatures = new ArrayList<>();

    /**
     * Set by the temperature activity and cleared in its onDestroy; the receiver only calls it
     * when it is non-null.
     */
    public static BatteryChangeListener listener = null;

    public static void adjustTopInset(Activity activity, View view) {
        ImmersiveHelper.getInstance().enableNotchDisplay(activity);
        // The height is set inside the callback, once the notch info is delivered.
        ImmersiveHelper.getInstance().requestNotchInfo(activity, info -> {
            setHeightFromInsets(view, info);
        });
    }

    /**
     * 根据刘海区域信息设置传入view的高
     */
    public static void setHeightFromInsets(View topView, NotchHelper.NotchInfo info) {
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        // Uses the bottom edge of the first notch rectangle as the height. Without a notch the
        // height is 20dp converted to pixels and rounded, e.g. 20 × 2.75 density + 0.5 = 55.5,
        // which truncates to 55 px.
        if (info.hasNotch && info.notchRects.size() > 0) {
            layoutParams.height = info.notchRects.get(0).bottom;
        } else {
            layoutParams.height = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }
        topView.setLayoutParams(layoutParams);
    }

    public interface BatteryChangeListener {

    }

    /**
     * Runs cat on a sysfs battery file in a child process and returns its standard output as text,
     * read in chunks of 4096 characters. If an IOException or an interrupt occurs, it returns an
     * empty string.
     */
    public static String readBatteryCurrent() {

        String path = "/sys/class/power_supply/battery/BatteryAverageCurrent";

        Process process = null;//定义一个进程

        BufferedReader reader = null;//存储读取到的文本

        try {
            //读取指定文件（其中path是上面那个路径）的程序
            process = Runtime.getRuntime().exec("cat " + path);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            int len = 0;
            char[] temp = new char[1024 * 4];
            StringBuilder builder = new StringBuilder();
            while ((len = reader.read(temp)) > 0) {
                builder.append(temp, 0, len);
            }
            reader.close();
            // Waits for cat to exit only after its output has been fully read.
            process.waitFor();

            return builder.toString();

        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (null == action) {
                return;
            }

            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    // 当前电池状态
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // 电池电量
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    // 电池容量刻度值
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                    // 电池剩余电量（百分比）
                    int percent = level * 100 / scale;

                    // A missing status extra gives -1, which matches no case, so nothing is stored
                    // or cleared. The percent scales level to 100, e.g. level 57 on a scale of 200
                    // gives 28.
                    switch (status) {
                        case BatteryManager.BATTERY_STATUS_CHARGING:
                        case BatteryManager.BATTERY_STATUS_FULL:
                            // 充电相关逻辑
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("batteryPercent"))) {
                                // Stored only while the key is empty, so batteryPercent and
                                // chargingTime record the level and time when the current charging
                                // session was first seen, not the latest update.
                                SPUtils.getInstance().put("batteryPercent", String.valueOf(percent));
                                SPUtils.getInstance().put("chargingTime", System.currentTimeMillis());
                            }
                            // The file is read once to test for output and again to parse it; no
                            // readings are added once five are held.
                            if (!TextUtils.isEmpty(readBatteryCurrent()) && temperatures.size() < 5) {
                                String current = readBatteryCurrent().replace("\"", "")
                                        .replace("\n", "");
                                // Quotes and newlines are stripped first, then a leading minus is
                                // split off and the digits are negated, e.g. "-1234" becomes
                                // -1234. Any other non-digit text left over makes Integer.valueOf
                                // throw NumberFormatException.
                                if (current.charAt(0) == '-') {
                                    int currentValue = 0 - Integer.valueOf(current.substring(1));
                                    temperatures.add(currentValue);
                                } else {
                                    temperatures.add(Integer.valueOf(current));
                                }

                            }
                            break;
                        // Any of these statuses resets the session: the stored percent and start
                        // time are removed and the readings list is emptied, so the next charge
                        // starts a fresh record.
                        case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                            // 清除数据
                            SPUtils.getInstance().remove("batteryPercent");
                            SPUtils.getInstance().remove("chargingTime");
                            temperatures.clear();
                            break;
                    }
                    break;
            }

            // Runs for every intent that has an action, not only battery changes. The cast is
            // needed because BatteryChangeListener declares no methods, so any listener placed in
            // this slot must be a TemperatureListener.
            if (listener != null) {
                ((BatteryTemperatureModuleActivity.TemperatureListener) listener).updateTemperature(intent);
            }
        }
    }

}
