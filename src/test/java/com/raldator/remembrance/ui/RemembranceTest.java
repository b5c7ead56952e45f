/*
 * Tests the remembrance list and the screen that adds a day. Days are stored through Realm. The
 * add helper opens the add screen from the list, sets selectedDate and opens the date picker. The
 * picker is a layer added to the window's decor view. A Pick acts on that layer before picker save
 * and screen save. The lunar picker keeps its months, days and years in static lists on
 * LunarDatePickerDialog, which the tests read after acting.
 */
package com.raldator.remembrance.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itheima.wheelpicker.WheelPicker;
import com.raldator.remembrance.core.data.RemembranceDataDB;
import com.vr9.cv62.tvl.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import app.lunardate.dialog.DateCalcUtil;
import app.lunardate.dialog.LunarDatePickerDialog;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemembranceTest {

    /**
     * The "security" extra makes tvSecurity visible on the list screen.
     */
    private static RemembranceActivity openList() {
        return Screens.open(RemembranceActivity.class, new Intent().putExtra("security", ""));
    }

    /**
     * Runs on the picker layer between opening it and saving it.
     */
    private interface Pick {
        void on(View layer) throws InterruptedException;
    }

    /**
     * KEEP saves whatever the picker opened on; LUNAR switches it to the lunar wheels first.
     */
    private static final Pick KEEP = layer -> { };
    private static final Pick LUNAR = layer -> Screens.tap(layer.findViewById(R.id.tv_lunar));

    /** Adds a day from the list screen: the picker opens on the given date, then the pick acts on it. */
    private static AddEventActivity add(RemembranceActivity list, String title, String date, Pick pick)
            throws InterruptedException {
        list.findViewById(R.id.iv_add).performClick();
        AddEventActivity add = Screens.next(list, AddEventActivity.class);
        add.titleEdit.setText(title);
        // selectedDate is set directly, so the picker opens on this day.
        add.selectedDate = date;
        add.findViewById(R.id.csl_date).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup decor = (ViewGroup) add.getWindow().getDecorView();
        // The picker is the last child added to the decor view, not a separate dialog window.
        View layer = decor.getChildAt(decor.getChildCount() - 1);
        pick.on(layer);
        layer.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        add.saveButton.performClick();
        // Saving removes the picker layer from the decor view, and saving the day finishes the add
        // screen.
        assertNull(layer.getParent());
        assertTrue(add.isFinishing());
        return add;
    }

    /** Turns a wheel as a user's scroll does. */
    private static void turn(View layer, int id, int position) {
        WheelPicker wheel = layer.findViewById(id);
        int old = wheel.getValue();
        wheel.setValue(position);
        // The listener is called by hand with the old and new position, so the picker reacts as it
        // would to a real scroll.
        Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, position);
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
        // The list is paused before adding and resumed afterwards, so the new row only appears if
        // the list reloads on resume.
        controller.pause();
        AddEventActivity add = add(list, "第一次约会", "2024年2月10日", KEEP);
        assertEquals("2024年2月10日", add.selectedDate);

        controller.resume();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.findViewById(R.id.rv_remembrance);
        assertEquals("第一次约会", textAt(rows, 0, R.id.tv_title));
        // The day is held as 2024年2月10日 but listed as 2024-02-10, and the countdown shows the
        // whole days from it to today.
        assertEquals("2024-02-10", textAt(rows, 0, R.id.tv_time));
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 2, 10), LocalDate.now());
        assertEquals(String.valueOf(days), textAt(rows, 0, R.id.tv_countdown));
    }

    @Test
    public void dayPickedAsLunarKeepsItsLunarText() throws InterruptedException {
        RemembranceActivity list = openList();
        AddEventActivity add = add(list, "春节", "2024年2月10日", LUNAR);
        // A day picked in lunar mode keeps its Gregorian selectedDate but sets lunar. The stored
        // record and its list row carry the lunar text 甲辰年一月初一.
        assertEquals("2024年2月10日", add.selectedDate);
        assertTrue(add.lunar);

        RemembranceDataDB saved = RemembranceDataDB.getAllImportanceDate(Realm.getDefaultInstance()).first();
        assertTrue(saved.isLunar());
        assertEquals("甲辰年一月初一", saved.getTimeLunar());
        RecyclerView rows = openList().findViewById(R.id.rv_remembrance);
        assertEquals("甲辰年一月初一", textAt(rows, 0, R.id.tv_time));
    }

    @Test
    public void gregorianWheelsKeepTheDefaultDayAndClampItToAShorterMonth() throws InterruptedException {
        RemembranceActivity list = openList();
        assertEquals("2023年5月31日", add(list, "a", "2023年5月31日", KEEP).selectedDate);
        // Month wheel position 5 is June, which has 30 days, so the default day 31 is clamped to
        // 30. Switching to lunar afterwards saves that day as 2023年6月30日.
        assertEquals("2023年6月30日", add(list, "b", "2023年5月31日", layer -> {
            turn(layer, R.id.whellpicker_two, 5);
            LUNAR.on(layer);
        }).selectedDate);
    }

    @Test
    public void lunarWheelsGiveTheDayAroundALeapMonth() throws InterruptedException {
        RemembranceActivity list = openList();
        // 闰六月三十 of 2017, and 四月十四 of 2023, which has a 闰二月
        assertEquals("2017年8月21日", add(list, "a", "2017年8月21日", LUNAR).selectedDate);
        // Both round trips through the lunar wheels must give back the Gregorian day they started
        // from.
        assertEquals("2023年6月1日", add(list, "b", "2023年6月1日", LUNAR).selectedDate);
        // 六月十四, in a 29-day month, from a day 31
        assertEquals("2023年7月31日", add(list, "c", "2023年7月31日", LUNAR).selectedDate);
        // Starting from 2023-06-01, the 2023 month list has 闰二月 at position 2, so position 3 is
        // 三月. The day list then has that month's length, and position 0 is the first day, which is
        // 2023-04-20 once switched back to Gregorian.
        assertEquals("2023年4月20日", add(list, "d", "2023年6月1日", layer -> {
            LUNAR.on(layer);
            turn(layer, R.id.whellpicker_two, 3);
            assertEquals("三月", LunarDatePickerDialog.selectedMonthText);
            assertEquals(DateCalcUtil.getMonthDays(2023, 3), LunarDatePickerDialog.dayList.size());
            turn(layer, R.id.whellpicker_threed, 0);
            Screens.tap(layer.findViewById(R.id.tv_gregorian));
        }).selectedDate);
        // 十二月, then the year turned to this lunar year, which may end sooner
        String date = add(list, "e", "2023年6月1日", layer -> {
            LUNAR.on(layer);
            // Position 12 is 十二月 in the 13-month list of 2023, and the year wheel is then moved to
            // its last entry.
            turn(layer, R.id.whellpicker_two, 12);
            turn(layer, R.id.whellpicker_time, LunarDatePickerDialog.yearList.size() - 1);
        }).selectedDate;
        // The date is parsed with the pattern the picker writes, and the saved day must not be
        // after today.
        assertFalse(LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy年M月d日")).isAfter(LocalDate.now()));
    }

    @Test
    public void longPressOffersDeleteThatRemovesTheDay() throws InterruptedException {
        Realm realm = Realm.getDefaultInstance();
        // Stores a Gregorian day straight through Realm, so the list opens with one row.
        RemembranceDataDB.saveImportanceMessage(realm, "搬家", "2022年9月1日", false, 0L, "");
        RemembranceActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_remembrance);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.csl_main).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.csl_delete).getVisibility());
        // A long press shows the row's delete block, and a tap on the list background hides it
        // again.
        list.findViewById(R.id.csl_remembrance).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.csl_delete).getVisibility());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.csl_main).performLongClick();
        Screens.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        // Deleting removes the record from Realm and the row from the adapter.
        assertEquals(0, RemembranceDataDB.getAllImportanceDate(realm).size());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void lunarMonthsOf2023HaveTheLeapSecondMonth() {
        RemembranceActivity list = openList();
        list.findViewById(R.id.iv_add).performClick();
        AddEventActivity add = Screens.next(list, AddEventActivity.class);
        // show must run before loadLunarMonths, which fills the dialog's static lists.
        LunarDatePickerDialog.show(add, "", true);
        ShadowLooper.idleMainLooper();

        LunarDatePickerDialog.loadLunarMonths(2023);
        List<String> months = LunarDatePickerDialog.monthList;
        // 2023 has 13 months, with 闰二月 placed right after 二月, and isLeapMonth is set.
        assertEquals(13, months.size());
        assertEquals(months.indexOf("二月") + 1, months.indexOf("闰二月"));
        assertTrue(LunarDatePickerDialog.isLeapMonth);
    }
}
