/*
 * Shows one cooling tip, chosen by an index passed through launch as the "position" extra. The
 * index selects entries from three parallel arrays in BatteryModuleUtils: the title text, the
 * background drawable and the width:height ratio applied to the image.
 */
package com.raldator.battery_temperature.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.raldator.battery_temperature.ui.util.BatteryModuleUtils;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class BatteryTemperatureModuleTipsActivity extends BFYBaseActivity {

    public int position;

    public TextView titleText;
    public ImageView tipsImage;

    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, BatteryTemperatureModuleTipsActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_battery_temperature_module_tips;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        BatteryModuleUtils.adjustTopInset(this, findViewById(R.id.iv_screen));
        setBarForBlack();
        titleText = findViewById(R.id.tv_title);
        tipsImage = findViewById(R.id.iv_tips_image);

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        // Position must be 0 to 2, because each of the three arrays holds three entries; a missing
        // extra falls back to 0.
        position = getIntent().getIntExtra("position", BatteryTemperatureModuleActivity.DEFAULT_POSITION);

        titleText.setText(BatteryModuleUtils.titles[position]);
        tipsImage.setBackground(ContextCompat.getDrawable(this, BatteryModuleUtils.tipsImages[position]));
        // 设置比例
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipsImage.getLayoutParams();
        // A ratio such as "350:396" makes the image height 396/350 of its width. The cast requires
        // the image's parent to be a ConstraintLayout, and setLayoutParams is called again so the
        // changed ratio is applied.
        layoutParams.dimensionRatio = BatteryModuleUtils.dimensionRatios[position];
        tipsImage.setLayoutParams(layoutParams);
    }

    @Override
    public void initAnylayerShow() {

    }

    private void onBackClick(View view) {
        finish();
    }

}
