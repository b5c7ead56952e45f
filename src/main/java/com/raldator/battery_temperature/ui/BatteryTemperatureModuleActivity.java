/*
 * Shows the current battery temperature, colours it by range, and opens cooling tip screens.
 * initBaseView binds the views, puts a TemperatureListener in the static
 * BatteryModuleUtils.listener slot and registers a BatteryReceiver for battery-change broadcasts.
 * The receiver forwards each intent to that listener, which rewrites the text, the colours and the
 * background image. onDestroy undoes both registrations so the static slot no longer points at a
 * finished activity.
 */
package com.raldator.battery_temperature.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldator.battery_temperature.ui.util.BatteryModuleUtils;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class BatteryTemperatureModuleActivity extends BFYBaseActivity {

    /**
     * Fallback tip index that BatteryTemperatureModuleTipsActivity uses when its launch intent
     * carries no position; 0 selects the first entry of the tip arrays.
     */
    public static final int DEFAULT_POSITION = 0;

    public BatteryModuleUtils.BatteryReceiver batteryReceiver;

    public TextView temperatureText;
    public TextView temperatureStateText;
    public ImageView backgroundImage;

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_battery_temperature_module;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        // Sizes the top spacer view to the notch bottom, or to a 20dp fallback, before the status
        // bar style is set.
        BatteryModuleUtils.adjustTopInset(this, findViewById(R.id.iv_screen));
        setBarForBlack();

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        // The three views must be bound before the receiver is registered, because the listener
        // writes to them on the first delivery.
        temperatureText = findViewById(R.id.tv_temperature);
        temperatureStateText = findViewById(R.id.tv_temperature_state);
        backgroundImage = findViewById(R.id.iv_bg);

        bindClickListeners();

        // Set before registering because battery-change broadcasts are sticky, so the current
        // value can be delivered right after registration, and the receiver only forwards it if
        // this slot is already filled.
        BatteryModuleUtils.listener = new TemperatureListener(this);
        batteryReceiver = new BatteryModuleUtils.BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        this.registerReceiver(batteryReceiver, intentFilter);

    }

    @Override
    public void initAnylayerShow() {

    }

    private void bindClickListeners() {
        // Each button passes a fixed index 0, 1 or 2, which the tips screen uses to pick the
        // title, the image and the aspect ratio from the BatteryModuleUtils arrays.
        findViewById(R.id.iv_hardware_cooling).setOnClickListener(this::openHardwareCoolingTips);
        findViewById(R.id.iv_cpu_cooling).setOnClickListener(this::openCpuCoolingTips);
        findViewById(R.id.iv_physical_cooling).setOnClickListener(this::openPhysicalCoolingTips);
    }

    private void openHardwareCoolingTips(View view) {
        BatteryTemperatureModuleTipsActivity.launch(this, 0);
    }

    private void openCpuCoolingTips(View view) {
        BatteryTemperatureModuleTipsActivity.launch(this, 1);
    }

    private void openPhysicalCoolingTips(View view) {
        BatteryTemperatureModuleTipsActivity.launch(this, 2);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens before initBaseView has created the
        // receiver.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        // Clearing the static slot releases the reference to this activity and stops any
        // BatteryReceiver from updating its views afterwards.
        BatteryModuleUtils.listener = null;
    }

    /**
     * Receives the forwarded intents; BatteryReceiver casts the listener slot to this class
     * because BatteryChangeListener declares no methods.
     */
    public static class TemperatureListener implements BatteryModuleUtils.BatteryChangeListener {

        private final BatteryTemperatureModuleActivity activity;

        public TemperatureListener(BatteryTemperatureModuleActivity activity) {
            this.activity = activity;
        }

        public void updateTemperature(Intent intent) {
            String action = intent.getAction();
            // Ignores intents without an action and any that arrive before backgroundImage is
            // bound.
            if (action != null && activity.backgroundImage != null && action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                // 电池温度单位为0.1摄氏度
                int temperature = intent.getIntExtra("temperature", 0) / 10;
                activity.temperatureText.setText(activity.getString(R.string.temperature, temperature));
                // The division by 10 truncates toward zero. A raw reading of -5 gives 0 and counts
                // as normal, -15 gives -1 and counts as too low, 409 gives 40 and is still normal,
                // and 410 gives 41 and counts as too high.
                if (temperature < 0) {
                    activity.temperatureStateText.setText(activity.getString(R.string.temperature_too_low));
                    activity.temperatureText.setTextColor(ContextCompat.getColor(activity, R.color.color_96AABA_100));
                    activity.temperatureStateText.setTextColor(ContextCompat.getColor(activity, R.color.color_96AABA_100));
                    activity.backgroundImage.setImageDrawable(ContextCompat.getDrawable(activity,
                            R.mipmap.bg_battery_temperature_module_guide_cricle_yellow));
                } else if (temperature <= 40) {
                    activity.temperatureStateText.setText(activity.getString(R.string.temperature_too_normal));
                    activity.temperatureText.setTextColor(ContextCompat.getColor(activity, R.color.color_008CE8_100));
                    activity.temperatureStateText.setTextColor(ContextCompat.getColor(activity, R.color.color_008CE8_100));
                    activity.backgroundImage.setImageDrawable(ContextCompat.getDrawable(activity,
                            R.mipmap.bg_battery_temperature_module_guide_cricle));
                } else {
                    activity.temperatureStateText.setText(activity.getString(R.string.temperature_too_high));
                    activity.temperatureText.setTextColor(ContextCompat.getColor(activity, R.color.color_F60441_100));
                    activity.temperatureStateText.setTextColor(ContextCompat.getColor(activity, R.color.color_F60441_100));
                    activity.backgroundImage.setImageDrawable(ContextCompat.getDrawable(activity,
                            R.mipmap.bg_battery_temperature_module_guide_cricle_red));
                }
            }
        }
    }


}
