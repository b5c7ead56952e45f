/*
 * A compound layout that inflates its own content: a close button, a button that opens the
 * temperature screen, and an error panel. The panel's visibility follows a security check on the
 * host's package name. The host supplies the security string through updateErrorLayout.
 */
package com.raldator.battery_temperature.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.battery_temperature.ui.util.BatteryModuleUtils;
import com.raldator.security.SecurityVerify;

public class BatteryTemperatureModuleGuideView extends ConstraintLayout {

    public ImageView closeButton;
    public ImageView detailButton;
    public ConstraintLayout errorLayout;

    public Context context;

    public BatteryTemperatureModuleGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.view_battery_temperature_module_guide, this);

        closeButton = findViewById(R.id.iv_close);
        detailButton = findViewById(R.id.iv_to_see_detail);
        errorLayout = findViewById(R.id.csl_error);

        // Casts the constructor context to Activity, so the view must be created with an Activity
        // context for the close button to work.
        closeButton.setOnClickListener(v -> {
            ((Activity) context).finish();
        });

        detailButton.setOnClickListener(v -> {
            startTemperatureActivity(context, v);
        });
    }

    public void updateErrorLayout(String security) {
        // The error panel is hidden when the check returns true and shown otherwise.
        errorLayout.setVisibility(SecurityVerify.securityPackageName(context.getPackageName(), security) ? GONE : VISIBLE);
    }

    public static void startTemperatureActivity(Context context, View v) {
        // A second tap within 500 ms of the last accepted one is ignored, so a double tap does not
        // open two temperature screens.
        if (!BatteryModuleUtils.isFastClick()) {
            Intent intent = new Intent(context, BatteryTemperatureModuleActivity.class);
            context.startActivity(intent);
        }
    }

}
