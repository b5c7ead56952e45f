package com.vr9.cv62.tvl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.base.core.util.AppInfo;
import app.common.util.AppUtils;
import app.common.util.SplashAdHelper;

/**
 * Launcher: asks once for the privacy agreement, checks for an update, shows the splash ad and
 * then opens the main screen.
 */
public class SplashActivity extends BaseActivity {

    /** 1 when the app is started from its notification. */
    public static final String EXTRA_LAUNCH_FROM = "launchFrom";

    public FrameLayout container;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        container = findViewById(R.id.fl_splash_container);
        // Only the value 1 sets App.launchFrom; any other launch leaves the static field as it
        // was.
        if (getIntent().getIntExtra(EXTRA_LAUNCH_FROM, 0) == 1) {
            App.launchFrom = 1;
        }
        // An empty stored app_version means the agreement has not been given yet, so the dialog
        // comes first.
        if (PreferenceUtil.getString("app_version", "").equals("")) {
            showPrivacyDialog(this, this::start);
        } else {
            start();
        }
    }

    public final void start() {
        // The ad is shown whatever the update check reports; goMain runs once the ad is done.
        AppUtils.checkUpdate(isSuccess -> SplashAdHelper.showSplashAd(this, container, true, this::goMain));
    }

    public final void goMain() {
        // Finishing keeps the splash screen out of the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The privacy agreement. Agreeing stores the app version, which lets the SDKs start, and starts
     * them; either answer then goes on.
     */
    public static void showPrivacyDialog(Activity activity, Runnable next) {
        // Not cancelable, so the user has to pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // The version is stored before initSdks, because that stored value is what
                    // lets the SDKs start.
                    PreferenceUtil.put("app_version", String.valueOf(AppInfo.getVersionCode()));
                    App.getInstance().initSdks();
                    next.run();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> next.run())
                .show();
    }
}
