/*
 * Tests the battery temperature screens. It fakes battery broadcasts with a status, a level out of
 * 100 and a temperature in tenths of a degree Celsius. The guide opens the detail screen, which
 * opens a tips screen. The temperature screen updates its text, state and colours from each
 * broadcast. The receiver keeps the first charging percent and a charging time in SPUtils, and
 * clears both when discharging begins.
 */
package com.raldator.battery_temperature.ui;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.raldator.battery_temperature.ui.util.BatteryModuleUtils;
import com.vr9.cv62.tvl.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    /**
     * Scale is fixed at 100, so the level is the percent. The "temperature" extra is in tenths of
     * a degree: 365 means 36.5℃.
     */
    private static Intent battery(int status, int level, int temperature) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_STATUS, status);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra("temperature", temperature);
        return intent;
    }

    @Test
    public void guideDetailAndTipButtonOpenTheirScreens() throws InterruptedException {
        BatteryTemperatureModuleGuideActivity guide = Screens.open(BatteryTemperatureModuleGuideActivity.class);
        // The guide shows its close button and error layout as soon as it opens.
        assertEquals(View.VISIBLE, guide.guideView.closeButton.getVisibility());
        assertEquals(View.VISIBLE, guide.guideView.errorLayout.getVisibility());

        Screens.tap(guide.findViewById(R.id.iv_to_see_detail));
        BatteryTemperatureModuleActivity temperature = Screens.next(guide, BatteryTemperatureModuleActivity.class);
        temperature.findViewById(R.id.iv_cpu_cooling).performClick();
        // Tapping CPU cooling opens the tips screen with the title CPU降温 and a 350:396 image
        // ratio; its back button finishes it.
        BatteryTemperatureModuleTipsActivity tips = Screens.next(temperature, BatteryTemperatureModuleTipsActivity.class);

        assertEquals("CPU降温", tips.titleText.getText().toString());
        assertEquals("350:396", ((ConstraintLayout.LayoutParams) tips.tipsImage.getLayoutParams()).dimensionRatio);
        tips.findViewById(R.id.iv_back).performClick();
        assertEquals(true, tips.isFinishing());
    }

    @Test
    public void temperatureShowsItsState() {
        BatteryTemperatureModuleActivity activity = Screens.open(BatteryTemperatureModuleActivity.class);
        Context context = RuntimeEnvironment.getApplication();

        // The broadcast goes out through the application context, and idleMainLooper delivers it
        // to the screen's registered receiver before the texts are read.
        context.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 80, 365));
        ShadowLooper.idleMainLooper();
        // 365 shows as 36℃ and 452 as 45℃, so the tenths are cut off rather than rounded.
        assertEquals("36℃", activity.temperatureText.getText().toString());
        assertEquals("温度正常", activity.temperatureStateText.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.color_008CE8_100), activity.temperatureText.getCurrentTextColor());

        // -50, that is -5.0℃, gives the too-cold state.
        context.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 80, -50));
        ShadowLooper.idleMainLooper();
        assertEquals("温度过低", activity.temperatureStateText.getText().toString());

        context.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 80, 452));
        ShadowLooper.idleMainLooper();
        assertEquals("45℃", activity.temperatureText.getText().toString());
        assertEquals("温度过高", activity.temperatureStateText.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.color_F60441_100), activity.temperatureStateText.getCurrentTextColor());
    }

    @Test
    public void chargingKeepsFirstPercentAndDischargingClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // The receiver is called directly rather than registered, so each onReceive runs
        // synchronously.
        BatteryModuleUtils.BatteryReceiver receiver = new BatteryModuleUtils.BatteryReceiver();

        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_CHARGING, 40, 300));
        // The second charging broadcast at 55 does not overwrite the 40 saved by the first, and a
        // charging time has been stored, so the value is not the -1 default.
        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_CHARGING, 55, 300));
        assertEquals("40", SPUtils.getInstance().getString("batteryPercent"));
        assertNotEquals(-1L, SPUtils.getInstance().getLong("chargingTime", -1L));

        // Once discharging begins, the percent becomes an empty string and the charging time is
        // gone, so the -1 default comes back.
        receiver.onReceive(context, battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 55, 300));
        assertEquals("", SPUtils.getInstance().getString("batteryPercent"));
        assertEquals(-1L, SPUtils.getInstance().getLong("chargingTime", -1L));
    }
}
