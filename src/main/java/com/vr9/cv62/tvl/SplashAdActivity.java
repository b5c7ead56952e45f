package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.common.util.SplashAdHelper;

/**
 * The splash ad shown on a return from the background; it closes to the screen below.
 */
public class SplashAdActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FrameLayout container = findViewById(R.id.fl_splash_container);
        // false here and true on the launch splash; finishing returns to the screen underneath.
        SplashAdHelper.showSplashAd(this, container, false, this::finish);
    }
}
