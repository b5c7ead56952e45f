/*
 * Lets the user create a new love event or edit a stored one, then saves it to Realm and closes.
 * The launch extras from startActivity decide the mode: loadEventData either copies a stored
 * RalriNoDB record into the fields and views, or fills defaults, an optional name and an optional
 * sugar value. The color list, the sugar view, the date and weather dialogs and the two text
 * fields all write into the shared fields date, weather, color and sugar. saveEvent reads those
 * fields and either updates the record inside a transaction or inserts a new one. KeyboardWatcher
 * callbacks hide the save bar while the soft keyboard is open.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.adapter.ColorAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.RalriNoDB;
import com.vr9.cv62.tvl.view.MainTopIndexView;

import common.love.app.core.util.DialogUtil;
import common.love.app.core.util.TimeDialogUtil;

import app.common.keyboard.KeyboardWatcher;
import app.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoveEventAddActivity extends BaseActivity implements KeyboardWatcher.KeyboardListener {

    @BindView(R.id.mtiv_sugar)
    public MainTopIndexView mtiv_sugar;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rc_color)
    public RecyclerView rc_color;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_weather)
    public TextView tv_weather;
    @BindView(R.id.edit_name)
    public EditText edit_name;
    @BindView(R.id.edit_message)
    public EditText edit_message;
    @BindView(R.id.rtl_save)
    public RelativeLayout rtl_save;
    @BindView(R.id.tv_save)
    public TextView tv_save;

    /**
     * Created in onCreate and detached in onDestroy; its callbacks land in onKeyboardShown and
     * onKeyboardHidden.
     */
    public KeyboardWatcher presenter;
    public ColorAdapter colorAdapter;
    /**
     * editMode comes from the "is_love_edit" extra; hasSugar is set only in create mode when a
     * sugar other than -1 was passed, and makes saveEvent open LoveEventActivity before finishing.
     */
    public boolean editMode, hasSugar;
    /**
     * The record being edited; it is only assigned in edit mode, so saveEvent touches it only when
     * editMode is true.
     */
    public RalriNoDB ralriNo;

    /**
     * M and d are not zero-padded, so a day like the 5th formats as "5". This is why
     * buildDateIndex pads month and day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy·M·d");

    /**
     * The weather default is kept in create mode until setWeather replaces it. The date stays
     * empty until loadEventData or setDate fills it.
     */
    public String date = "", weather = "晴", eventName = "", eventMessage = "";
    /**
     * color is the index passed to the color adapter and sugar the index shown by mtiv_sugar.
     * Their callbacks overwrite both fields as the user picks.
     */
    public int color = 0, sugar;
    /**
     * Hold each field's original hint while the field has focus and its hint is blanked, so the
     * hint can be put back on blur.
     */
    public String nameHint = "";
    public String messageHint = "";

    /**
     * In edit mode ralriNoId selects the stored record. A sugar of -1 means none was passed, and
     * it is read that way in loadEventData.
     */
    public static void startActivity(Context context, boolean editMode, long ralriNoId, String eventName, int sugar) {
        Intent intent = new Intent(context, LoveEventAddActivity.class);
        // These keys must match the ones read in loadEventData. In create mode the id extra is
        // written but never read.
        intent.putExtra("is_love_edit", editMode);
        intent.putExtra("create_love_date", ralriNoId);
        intent.putExtra("event_love_name", eventName);
        intent.putExtra("sugar", sugar);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_love_event_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The window neither resizes nor pans for the keyboard, so the save bar keeps its absolute
        // margin and is hidden by onKeyboardShown instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        setStatusHeight(iv_top);
        // Places the save bar near the bottom of the screen from the display height; see
        // adjustSaveButtonPosition.
        adjustSaveButtonPosition();

        // The color adapter must exist before loadEventData, which calls
        // colorAdapter.setSelectedIndex.
        initColorList();

        loadEventData();

        // Registered after loading, so a save or dialog click always sees the date filled by
        // loadEventData.
        bindClickListeners();

        mtiv_sugar.setEditBackground();
        // Clears any drawables around the save label; loadEventData does the same again in edit
        // mode.
        tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The watcher is built after super.onCreate, and its listener is this activity.
        presenter = new KeyboardWatcher(this);
        presenter.setListener(this);
    }
    /**
     * Reads the launch extras and fills the fields and views for one of the two modes. In both
     * modes it ends by pushing date, weather, color and sugar into the views and attaching the
     * focus listeners.
     */
    public final void loadEventData() {
        editMode = getIntent().getBooleanExtra("is_love_edit", false);
        if (editMode) {
            long createDate = getIntent().getLongExtra("create_love_date", 0);
            // Looks up the stored record by the id passed as "create_love_date"; the getters below
            // assume the lookup found one.
            ralriNo = RalriNoDB.getTheMomentLoveDate(realm, createDate);
            // Clears the title in edit mode; create mode keeps the layout's title.
            tv_title.setText("");
            date = ralriNo.getTime();
            color = ralriNo.getColor();
            sugar = ralriNo.getSugar();
            eventName = ralriNo.getName();
            eventMessage = ralriNo.getMessage();
            weather = ralriNo.getWeather();
            tv_weather.setText(weather);
            edit_name.setText(eventName);
            edit_message.setText(eventMessage);
            tv_save.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            String name = getIntent().getStringExtra("event_love_name");
            if (!TextUtils.isEmpty(name)) {
                edit_name.setText(name);
            }
            // -1 is the "not passed" marker from startActivity. For example 3 sets hasSugar and
            // sugar to 3, while -1 leaves sugar at 0 and hasSugar false.
            int temp_sugar = getIntent().getIntExtra("sugar", -1);
            if (temp_sugar != -1) {
                hasSugar = true;
                sugar = temp_sugar;
            }
            // Create mode starts on today, formatted like "yyyy·M·d" so buildDateIndex can split
            // it.
            date = dateFormat.format(new Date());
        }
        tv_time.setText(date);
        tv_weather.setText(weather);
        // colorAdapter must already exist here, which is why initView builds it first.
        colorAdapter.setSelectedIndex(color);
        // Shows the current sugar and keeps the field in sync with later picks through the
        // callback.
        mtiv_sugar.bindIndex(sugar, i -> sugar = i);
        bindEditListeners();
    }

    /**
     * The two text watchers have empty bodies. The focus listeners do the work, hiding and
     * restoring each field's hint and cursor.
     */
    public final void bindEditListeners() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edit_name.addTextChangedListener(textWatcher);
        edit_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On blur it hides the keyboard, hides the cursor and puts the saved hint back
                // only when the field is still empty.
                if (!hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) (edit_name.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    inputMethodManager.hideSoftInputFromWindow(edit_name.getWindowToken(), 0);
                    if (TextUtils.isEmpty(edit_name.getText().toString())) {
                        edit_name.setHint(nameHint);
                    }
                    edit_name.setCursorVisible(false);
                } else {
                    // The hint is saved only when it is non-empty, so a later focus, when the hint
                    // is already blank, does not overwrite the saved text with "".
                    if (!TextUtils.isEmpty(edit_name.getHint().toString())) {
                        nameHint = edit_name.getHint().toString();
                    }
                    edit_name.setHint("");
                    // Moves the cursor to the end of any existing text, such as a prefilled name.
                    edit_name.setSelection(edit_name.length());
                    edit_name.setCursorVisible(true);
                }
            }
        });
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edit_message.addTextChangedListener(textWatcher2);
        // Same hint and cursor handling as edit_name, using messageHint.
        edit_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) (edit_message.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    inputMethodManager.hideSoftInputFromWindow(edit_message.getWindowToken(), 0);
                    if (TextUtils.isEmpty(edit_message.getText().toString())) {
                        edit_message.setHint(messageHint);
                    }
                    edit_message.setCursorVisible(false);
                } else {
                    if (!TextUtils.isEmpty(edit_message.getHint().toString())) {
                        messageHint = edit_message.getHint().toString();
                    }
                    edit_message.setHint("");
                    edit_message.setSelection(edit_message.length());
                    edit_message.setCursorVisible(true);
                }
            }
        });
    }

    /**
     * Turns the "·"-separated date into a sortable yyyyMMdd string. For example month "3" and day
     * "12" give year + "03" + "12". The date must have three numeric parts; fewer parts throw
     * ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException.
     */
    public final String buildDateIndex() {
        String[] split = date.split("·");
        String year = split[0];
        String month = split[1];
        String day = split[2];
        String index_month;
        String index_day;
        // Only a one-digit value below 10 gets a leading zero; a value already written as "03" has
        // length 2 and is kept as is.
        if (Integer.parseInt(month) < 10 && month.length() == 1) {
            index_month = "0" + month;
        } else {
            index_month = month;
        }
        if (Integer.parseInt(day) < 10 && day.length() == 1) {
            index_day = "0" + day;
        } else {
            index_day = day;
        }
        return year + index_month + index_day;
    }

    /**
     * Sets the save bar's top margin to screen height minus 80dp plus the stored "screenTopH"
     * value, which defaults to 0. For example, a 2000px screen with 80dp = 240px and screenTopH 60
     * gives a margin of 1820px.
     */
    public final void adjustSaveButtonPosition() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rtl_save.getLayoutParams();
        params.setMargins(0, height - DensityUtil.dpToPx(80.0F) + PreferenceUtil.getInt("screenTopH", 0), 0, 0);
        rtl_save.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {

        // Detaches the keyboard watcher before super.onDestroy so no keyboard callback reaches the
        // finished activity.
        presenter.detach();


        super.onDestroy();
        // Hides any keyboard still open for this window, using the decor view's token.
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @SuppressLint("NonConstantResourceId")
    public final void bindClickListeners() {
        // Every click first hides the keyboard and then passes the isFastClick check. A click that
        // isFastClick rejects still closes the keyboard but does nothing else.
        addClick(new int[]{R.id.iv_close, R.id.rtl_time, R.id.rtl_weather, R.id.rtl_save}, v -> {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            if (isFastClick())
                return;
            switch (v.getId()) {

                case R.id.iv_close:
                    finish();
                    break;
                case R.id.rtl_time:
                    TimeDialogUtil.showTimeDialog(this, tv_time.getText().toString());
                    break;
                case R.id.rtl_weather:
                    DialogUtil.showWeatherDialog(this, tv_weather.getText().toString());
                    break;
                case R.id.rtl_save:
                    // Save is blocked while the name is empty or the date is null, "" or "无". In
                    // each case a toast is shown and saveEvent is not called.
                    if (edit_name == null || edit_name.getText().toString().isEmpty()) {
                        Toast.makeText(LoveEventAddActivity.this, "请输入事件名称！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (date == null || date.equals("") || date.equals("无")) {
                        Toast.makeText(LoveEventAddActivity.this, "请输入日期！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    saveEvent();
                    break;
            }
        });
    }

    /**
     * The adapter's callback writes the picked index into color. The grid has eight columns.
     */
    public final void initColorList() {
        colorAdapter = new ColorAdapter(this, i -> color = i);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rc_color.setLayoutManager(gridLayoutManager);
        rc_color.setAdapter(colorAdapter);
    }


    /**
     * Writes the form to Realm and closes the screen. Edit mode uses the weather field, while
     * create mode reads the weather label, and setWeather keeps the two equal.
     */
    public final void saveEvent() {
        if (editMode) {
            // In edit mode the fields of the stored record are changed between beginTransaction
            // and commitTransaction. The call order must be kept around the setters.
            realm.beginTransaction();
            ralriNo.setName(edit_name.getText().toString());
            ralriNo.setTime(date);
            ralriNo.setSugar(sugar);
            ralriNo.setMessage(edit_message.getText().toString());
            ralriNo.setColor(color);
            ralriNo.setWeather(weather);
            // The index is rebuilt from the possibly changed date, so it stays in step with the
            // stored time.
            ralriNo.setIndex(buildDateIndex());
            realm.commitTransaction();
        } else {
            RalriNoDB.saveLoveMessage(realm,
                    edit_name.getText().toString(),
                    date,
                    sugar,
                    edit_message.getText().toString(),
                    color,
                    tv_weather.getText().toString(),
                    buildDateIndex());
        }
        // Broadcasts event type 4 with no payload once the write has finished.
        postEventBus(4, null);



        // Only a launch that passed a sugar value also opens LoveEventActivity before this screen
        // finishes.
        if (hasSugar) {
            startActivity(new Intent(LoveEventAddActivity.this, LoveEventActivity.class));
        }
        finish();
    }

    /**
     * Updates both the field that saveEvent uses in edit mode and the label it reads in create
     * mode.
     */
    public void setWeather(String weather) {
        this.weather = weather;
        tv_weather.setText(weather);
    }

    /**
     * Keeps date, which buildDateIndex and the save check use, in step with the label.
     */
    public void setDate(String date) {
        this.date = date;
        tv_time.setText(date);
    }

    @Override
    public void onKeyboardShown(int height) {
        Log.e("23123131", "onKeyboardShown: ");
        // With ADJUST_NOTHING the keyboard would cover the bottom save bar, so it is hidden until
        // onKeyboardHidden shows it again.
        rtl_save.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        Log.e("23123131", "onKeyboardShown: ");
        rtl_save.setVisibility(View.VISIBLE);
    }
}
