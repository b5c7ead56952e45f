package com.raldator.remembrance.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.raldator.remembrance.core.data.RemembranceDataDB;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.lunardate.dialog.EventTitleFocusListener;
import app.lunardate.dialog.EventTitleWatcher;
import app.lunardate.dialog.LunarDatePickerDialog;
import io.realm.Realm;

/**
 * Adds a remembrance day: a title and a date picked as Gregorian or lunar.
 */
public class AddEventActivity extends BFYBaseActivity {

    /** The title field. */
    public EditText titleEdit;
    /** The chosen date as shown. */
    public TextView dateText;
    /** The save button. */
    public TextView saveButton;
    /** The title's hint while the field has the focus. */
    public String titleHint = "";
    /** The chosen date, Gregorian Y年M月D日; "" until one is chosen. */
    public String selectedDate = "";
    /** Whether the date was picked on the lunar wheels. */
    public boolean lunar;
    /** The lunar date as the picker showed it, for a lunar pick. */
    public String lunarText = "";

    public Realm realm;
    public EventTitleWatcher titleWatcher;

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_remembrance_add;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        titleEdit = findViewById(R.id.et_title);
        dateText = findViewById(R.id.tv_date);
        saveButton = findViewById(R.id.tv_save);
        titleWatcher = new EventTitleWatcher(this);
        titleEdit.addTextChangedListener(titleWatcher);
        titleEdit.setOnFocusChangeListener(new EventTitleFocusListener(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The picker opens on the current choice and the current calendar kind.
        findViewById(R.id.csl_date).setOnClickListener(v -> LunarDatePickerDialog.show(this, selectedDate, lunar));
        saveButton.setOnClickListener(v -> save());
    }

    @Override
    public void initAnylayerShow() {
    }

    /**
     * From the picker: date is always Gregorian; for a lunar pick the lunar text the picker shows
     * is kept for the list.
     */
    public void onDateSelected(String date, boolean lunar) {
        this.selectedDate = date;
        this.lunar = lunar;
        if (lunar) {
            // yearList starts at 1900, so selectedYear 2024 reads entry 124. The values come from
            // the picker's static fields, so this must run while they still hold this pick.
            lunarText = LunarDatePickerDialog.yearList.get(LunarDatePickerDialog.selectedYear - 1900)
                    + LunarDatePickerDialog.selectedMonthText + LunarDatePickerDialog.selectedDayText;
        } else {
            lunarText = "";
        }
        dateText.setText(lunar ? lunarText : date);
        // Runs the title check again now that the date has changed.
        titleWatcher.afterTextChanged(titleEdit.getText());
    }

    public final void save() {
        // Nothing is saved unless there is both a date and a title.
        if (selectedDate.equals("") || titleEdit.length() == 0) {
            return;
        }
        long dataTime;
        try {
            // The pattern must match selectedDate's Y年M月D日 form. It parses in the default time
            // zone, so the stored time is that day's local midnight. A date that does not parse
            // leaves the screen open and saves nothing.
            dataTime = new SimpleDateFormat("yyyy年M月d日").parse(selectedDate).getTime();
        } catch (ParseException ex) {
            return;
        }
        RemembranceDataDB.saveImportanceMessage(realm, titleEdit.getText().toString(), selectedDate, lunar, dataTime, lunarText);
        finish();
    }
}
