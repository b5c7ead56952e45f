/*
 * Shows one message as a horizontally scrolling line in a landscape, fullscreen, keep-screen-on
 * window. initBaseView reads the msg and color extras, builds a one-item list for a BarrageAdapter
 * in a horizontal RecyclerView, and starts scrollHandler, whose what-0 message scrolls the list
 * further and re-posts itself every 10 ms. onDestroy clears the handler queue. The static
 * adjustWidth is also used by BarrageActivity to size its notch spacer view.
 */
package com.raldator.barrage.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.barrage.view.BarrageAdapter;
import app.notch.helper.ImmersiveHelper;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BarragingActivity extends BFYBaseActivity {
    public List<String> messages;
    public RecyclerView noticeList;
    public String color;
    public ImageView backButton;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_led;
    }

    @Override
    public void onPrepareCreate() {

    }
    /**
     * 驱动弹幕内容横向滚动的Handler
     */
    public final Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // scrollBy is relative, so each tick moves by getScrollX() + 8 pixels; with
                    // getScrollX() at 0 that is 8 px every 10 ms, about 800 px per second.
                    noticeList.scrollBy(noticeList.getScrollX() + 8, noticeList.getScrollY());
                    // Re-posts itself, so the scroll goes on until onDestroy removes the messages.
                    sendEmptyMessageDelayed(0, 10);
                    break;
                case 1:
                    // Re-posts itself every 50 ms and does nothing else.
                    sendEmptyMessageDelayed(1, 50);
                    break;
            }
        }


    };

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        adjustWidth(this,findViewById(R.id.ivNotch));
        backButton = findViewById(R.id.ivBack);
        noticeList = findViewById(R.id.user_notice);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarragingActivity.this.finish();
            }
        });
        // Expects the msg and color extras that BarrageActivity.onDoneClick puts on the intent.
        Bundle extras = this.getIntent().getExtras();
        String msg = extras.getString("msg");
        messages = new ArrayList<>();
        // A trailing space is appended to the message, so "hi" becomes "hi ".
        messages.add(msg + " ");
        String color = extras.getString("color");
        this.color = color;

        BarrageAdapter barrageAdapter = new BarrageAdapter();
        barrageAdapter.messages = this.messages;
        barrageAdapter.colorKey = color;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        noticeList.setLayoutManager(layoutManager);
        noticeList.setAdapter(barrageAdapter);
        barrageAdapter.notifyDataSetChanged();
        // 启动弹幕内容滚动定时器
        scrollHandler.sendEmptyMessageDelayed(0, 10);
        scrollHandler.sendEmptyMessageDelayed(1, 10);
        scrollHandler.sendEmptyMessageDelayed(2, 1000);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security")) ? View.GONE : View.VISIBLE);
    }
    public static void adjustWidth(Activity activity,View view) {
        ImmersiveHelper.getInstance().enableNotchDisplay(activity);
        ImmersiveHelper.getInstance().requestNotchInfo(activity, result -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // With a notch, the right edge of the first reported notch rectangle becomes the width
            // in pixels, so a rect ending at x=120 gives a 120 px view; with no notch or an empty
            // list it falls back to 10 dp converted to pixels.
            if (result.hasNotch && result.notchRects.size() > 0) {
                params.width = result.notchRects.get(0).right;
            } else {
                params.width = DensityUtil.dpToPx(10.0F);
            }
            view.setLayoutParams(params);
        });
    }
    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onDestroy() {
        // Drops every pending message with a null token, ending the self-repeating loops that
        // would otherwise keep scrolling noticeList after destruction.
        scrollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
