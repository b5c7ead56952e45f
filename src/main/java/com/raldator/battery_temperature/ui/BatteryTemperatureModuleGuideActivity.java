/*
 * Hosts the guide view as a full screen. startActivity passes a security string as the "security"
 * extra, and initBaseView hands it to the view, which uses it to decide whether the error panel
 * shows.
 */
package com.raldator.battery_temperature.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class BatteryTemperatureModuleGuideActivity extends BFYBaseActivity {

    public BatteryTemperatureModuleGuideView guideView;

    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, BatteryTemperatureModuleGuideActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_battery_temperature_module_guide;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        setBarForWhite();
        guideView = findViewById(R.id.bmgv_battery);
        // If the extra is missing, null is passed on to the security check.
        guideView.updateErrorLayout(getIntent().getStringExtra("security"));
        // The close button is made visible here because this standalone screen is an activity the
        // button can finish.
        if (guideView.closeButton != null) {
            guideView.closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initAnylayerShow() {

    }
}
