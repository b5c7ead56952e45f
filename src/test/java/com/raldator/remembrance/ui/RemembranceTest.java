package com.raldator.remembrance.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remembrance.core.data.RemembranceDataDB;
import com.vr9.cv62.tvl.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import app.lunardate.dialog.LunarDatePickerDialog;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemembranceTest {

    private static RemembranceActivity openList() {
        return Screens.open(RemembranceActivity.class, new Intent().putExtra("security", ""));
    }

    /** Adds a day from the list screen: the picker opens on the given date, optionally switched to lunar. */
    private static AddEventActivity add(RemembranceActivity list, String title, String date, boolean switchToLunar)
            throws InterruptedException {
        list.findViewById(R.id.iv_add).performClick();
        AddEventActivity add = Screens.next(list, AddEventActivity.class);
        add.a.setText(title);
        add.e = date;
        add.findViewById(R.id.csl_date).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup decor = (ViewGroup) add.getWindow().getDecorView();
        View layer = decor.getChildAt(decor.getChildCount() - 1);
        if (switchToLunar) {
            Screens.tap(layer.findViewById(R.id.tv_lunar));
        }
        layer.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        add.c.performClick();
        assertNull(layer.getParent());
        assertTrue(add.isFinishing());
        return add;
    }

    private static String textAt(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void gregorianDayIsListedWithTheDaysSince() throws InterruptedException {
        ActivityController<RemembranceActivity> controller = Robolectric.buildActivity(RemembranceActivity.class,
                new Intent().putExtra("security", "")).setup();
        RemembranceActivity list = controller.get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvSecurity).getVisibility());
        controller.pause();
        AddEventActivity add = add(list, "第一次约会", "2024年2月10日", false);
        assertEquals("2024年2月10日", add.e);

        controller.resume();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.findViewById(R.id.rv_remembrance);
        assertEquals("第一次约会", textAt(rows, 0, R.id.tv_title));
        assertEquals("2024-02-10", textAt(rows, 0, R.id.tv_time));
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 2, 10), LocalDate.now());
        assertEquals(String.valueOf(days), textAt(rows, 0, R.id.tv_countdown));
    }

    @Test
    public void dayPickedAsLunarKeepsItsLunarText() throws InterruptedException {
        RemembranceActivity list = openList();
        AddEventActivity add = add(list, "春节", "2024年2月10日", true);
        assertEquals("2024年2月10日", add.e);
        assertTrue(add.lunar);

        RemembranceDataDB saved = RemembranceDataDB.getAllImportanceDate(Realm.getDefaultInstance()).first();
        assertTrue(saved.isLunar());
        assertEquals("甲辰年一月初一", saved.getTimeLunar());
        RecyclerView rows = openList().findViewById(R.id.rv_remembrance);
        assertEquals("甲辰年一月初一", textAt(rows, 0, R.id.tv_time));
    }

    @Test
    public void longPressOffersDeleteThatRemovesTheDay() throws InterruptedException {
        Realm realm = Realm.getDefaultInstance();
        RemembranceDataDB.saveImportanceMessage(realm, "搬家", "2022年9月1日", false, 0L, "");
        RemembranceActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_remembrance);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.csl_main).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.csl_delete).getVisibility());
        list.findViewById(R.id.csl_remembrance).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.csl_delete).getVisibility());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.csl_main).performLongClick();
        Screens.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        assertEquals(0, RemembranceDataDB.getAllImportanceDate(realm).size());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void lunarMonthsOf2023HaveTheLeapSecondMonth() {
        RemembranceActivity list = openList();
        list.findViewById(R.id.iv_add).performClick();
        AddEventActivity add = Screens.next(list, AddEventActivity.class);
        LunarDatePickerDialog.show2(add, "", true);
        ShadowLooper.idleMainLooper();

        LunarDatePickerDialog.loadLunarMonths(2023);
        List<String> months = LunarDatePickerDialog.monthList;
        assertEquals(13, months.size());
        assertEquals(months.indexOf("二月") + 1, months.indexOf("闰二月"));
        assertTrue(LunarDatePickerDialog.isLeapMonth);
    }
}
