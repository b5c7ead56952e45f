/*
 * Collects a text message and one of four color choices, then launches BarragingActivity with the
 * trimmed text, the chosen color key and a security key as intent extras. The static startActivity
 * stores the key in a static field before launching, and init later reads that field to decide
 * whether the tvSecurity notice is shown. Each swatch click sets selectedColor to one of "first",
 * "second", "third" or "four" and calls refreshSelection, which redraws all four swatches from
 * that string. A KeyboardWatcher is created with a KeyboardCallback holding this activity as its
 * listener.
 */
package com.raldator.barrage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.barrage.view.ClickUtils;
import app.barrage.view.KeyboardWatcher;

public class BarrageActivity extends BFYBaseActivity {
    public EditText inputText;
    public String selectedColor;               // 选中的颜色数值，其中firstSelect值为"first",secondSelect值为"second",thirdSelect值为"third",fourSelect值为"four"
    public ImageView firstSelect, secondSelect, thirdSelect, fourSelect; // 对应显示选中状态的图标
    public TextView firstColorText, secondColorText, thirdColorText, fourColorText;  // 对应显示文字颜色
    /**
     * Static, so it is shared by every instance and outlives them; startActivity writes it, and
     * init and onDoneClick read it rather than the intent extra.
     */
    public static String securityKey;

    /*
     * 用户点击“返回按钮”时回调
     */
    private void onBackClick(View view) {
        // A click is ignored whenever ClickUtils.isFastClick() returns true; the same guard opens
        // every click handler in this class.
        if (ClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    /*
     * 用户点击“完成按钮”时回调
     */
    private void onDoneClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Whitespace-only input counts as empty because the text is trimmed before the check, and
        // it is trimmed again for the extra, so "  hi " is sent as "hi".
        if (inputText.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入弹幕文字。");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the done button's window token before the next activity opens.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Intent intent = new Intent();
        intent.setClass(this, BarragingActivity.class);
        intent.putExtra("msg", inputText.getText().toString().trim());
        // Sends the key string such as "first", not a color value; BarragingActivity passes it on
        // unchanged as the adapter's colorKey.
        intent.putExtra("color", selectedColor);
        intent.putExtra("security", securityKey);
        startActivity(intent);
    }

    /*
     * 用户点击“firstSelect按钮”时回调
     */
    private void onFirstClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Clicking the swatch that is already selected skips the redraw; the other three handlers
        // follow the same pattern with their own key.
        if (!selectedColor.equals("first")) {
            selectedColor = "first";
            refreshSelection();
        }
    }

    /*
     * 用户点击“secondSelect按钮”时回调
     */
    private void onSecondClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!selectedColor.equals("second")) {
            selectedColor = "second";
            refreshSelection();
        }
    }

    /*
     * 用户点击“thirdSelect按钮”时回调
     */
    private void onThirdClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!selectedColor.equals("third")) {
            selectedColor = "third";
            refreshSelection();
        }
    }

    /*
     * 用户点击“fourSelect按钮”时回调
     */
    private void onFourClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!selectedColor.equals("four")) {
            selectedColor = "four";
            refreshSelection();
        }
    }


    /**
     * 对外提供外部启动Activity的方法
     *
     * @param context    上下文
     * @param securityKey 安全校验参数
     */
    public static void startActivity(Context context, String securityKey) {
        Intent intent = new Intent(context, BarrageActivity.class);
        intent.putExtra("security", securityKey);
        // Written before launching so that init, which reads this static field, sees the key
        // passed here; the same key is also set as the intent extra.
        BarrageActivity.securityKey = securityKey;
        context.startActivity(intent);
    }



    @Override
    public int getBaseLayout() {
        return R.layout.activity_led_input;
    }

    @Override
    public void onPrepareCreate() {

    }

    /**
     * 视图初始化函数
     */
    public final void init() {
        ConstraintLayout cl_first = findViewById(R.id.cl_first);
        ConstraintLayout cl_second = findViewById(R.id.cl_second);
        ConstraintLayout cl_third = findViewById(R.id.cl_third);
        ConstraintLayout cl_four = findViewById(R.id.cl_four);
        firstSelect = findViewById(R.id.iv_first_select);
        secondSelect = findViewById(R.id.iv_second_select);
        thirdSelect = findViewById(R.id.iv_third_select);
        fourSelect = findViewById(R.id.iv_four_select);
        firstColorText = findViewById(R.id.tv_first_color);
        secondColorText = findViewById(R.id.tv_second_color);
        thirdColorText = findViewById(R.id.tv_third_color);
        fourColorText = findViewById(R.id.tv_four_color);
        inputText = findViewById(R.id.et_text);

        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_done).setOnClickListener(this::onDoneClick);

        // Set before the swatch listeners are attached, so the equals checks in the click handlers
        // never see null; refreshSelection is not called here, so the swatches keep their inflated
        // layout state until a different swatch is tapped.
        selectedColor = "first";
        cl_first.setOnClickListener(this::onFirstClick);
        cl_second.setOnClickListener(this::onSecondClick);
        cl_third.setOnClickListener(this::onThirdClick);
        cl_four.setOnClickListener(this::onFourClick);

        // SecurityVerify.securityPackageName gets this app's package name and the static key; a
        // true result hides tvSecurity with GONE and false shows it.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(getPackageName(), securityKey) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Sizes the ivNotch view through the shared helper in BarragingActivity before init binds
        // the other views.
        BarragingActivity.adjustWidth(this, findViewById(R.id.ivNotch));
        init();

        // The watcher hides the done button through this activity while the keyboard is up.
        KeyboardWatcher.KeyboardListener keyboardListener = new KeyboardCallback(this);

        //实例化
        KeyboardWatcher watcher = new KeyboardWatcher(this);
        //设置键盘监听
        watcher.listener = keyboardListener;
    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * The keyboard listener KeyboardWatcher hands the activity back through.
     */
    public static class KeyboardCallback implements KeyboardWatcher.KeyboardListener {
        public final BarrageActivity activity;

        public KeyboardCallback(BarrageActivity activity) {
            this.activity = activity;
        }
    }

    /*
     * 刷新界面上有关颜色的选择状态
     */
    public final void refreshSelection() {
        // Resets all four swatches to the unselected look (icon INVISIBLE, color_ffffff_80, 14 sp,
        // since setTextSize(float) uses sp) and then raises only the one named by selectedColor; a
        // value outside the four keys leaves all four unselected.
        firstSelect.setVisibility(View.INVISIBLE);
        secondSelect.setVisibility(View.INVISIBLE);
        thirdSelect.setVisibility(View.INVISIBLE);
        fourSelect.setVisibility(View.INVISIBLE);
        firstColorText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_80));
        secondColorText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_80));
        thirdColorText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_80));
        fourColorText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_80));
        firstColorText.setTextSize(14);
        secondColorText.setTextSize(14);
        thirdColorText.setTextSize(14);
        fourColorText.setTextSize(14);

        // For "third", thirdSelect becomes VISIBLE and thirdColorText turns color_ffffff_100 at 15
        // sp, while the other three keep the unselected look just applied.
        switch (selectedColor) {
            case "first":
                firstSelect.setVisibility(View.VISIBLE);
                firstColorText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_100));
                firstColorText.setTextSize(15);
                break;
            case "second":
                secondSelect.setVisibility(View.VISIBLE);
                secondColorText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_100));
                secondColorText.setTextSize(15);
                break;
            case "third":
                thirdSelect.setVisibility(View.VISIBLE);
                thirdColorText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_100));
                thirdColorText.setTextSize(15);
                break;
            case "four":
                fourSelect.setVisibility(View.VISIBLE);
                fourColorText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff_100));
                fourColorText.setTextSize(15);
                break;
        }
    }
}
