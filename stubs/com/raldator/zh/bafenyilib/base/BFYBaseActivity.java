/*
 * Stand-in for the maker's SDK base activity (not served): sets the layout, binds ButterKnife
 * views and clicks, then hands over to the subclass. Bar and swipe-back calls do the plain window
 * thing; this stand-in has no swipe-back layout.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BFYBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public abstract void onPrepareCreate();

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    public void setSwipeBackEnable(boolean enable) {
    }

    public View getSwipeBackLayout() {
        return null;
    }

    /** Dark status bar icons, for a light screen. */
    public void setBarForBlack() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for a dark screen. */
    public void setBarForWhite() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
