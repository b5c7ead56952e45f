/*
 * Tests adding, editing and deleting love events. The list screen shows sample rows while there
 * are no events, and a RecyclerView once events are stored in Realm. The add screen collects a
 * name, date, weather, colour and a heart count (sugar). It saves the record with a zero-padded
 * yyyyMMdd index. The event bus is reset around every test, so no subscriber carries over from one
 * test to the next.
 */
package com.vr9.cv62.tvl;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.bean.RalriNoDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.common.util.LoveDefaults;
import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoveEventTest {

    @Before
    public void setUp() throws Exception {
        Screens.resetEventBus();
    }

    @After
    public void tearDown() throws Exception {
        Screens.resetEventBus();
    }

    /**
     * Returns the resource id the view's drawable was created from, so icons can be compared by
     * id.
     */
    private static int imageOf(ImageView view) {
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth first, returns the first TextView whose text equals the given one, or null when none
     * does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addedEventIsListed() throws InterruptedException {
        LoveEventActivity list = Screens.open(LoveEventActivity.class);
        // With no events stored, the sample area is what shows.
        assertEquals(View.VISIBLE, list.nest_scroll.getVisibility());
        Screens.tap(list.tv_record);
        LoveEventAddActivity add = Screens.next(list, LoveEventAddActivity.class);

        add.edit_name.setText("一起看电影");
        Screens.tap(add.findViewById(R.id.rtl_time));
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 4 is May, shown as 2024·5·3.
        dateDialog.updateDate(2024, 4, 3);
        dateDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2024·5·3", add.tv_time.getText().toString());
        Screens.tap(add.findViewById(R.id.rtl_weather));
        // Weather item 3 is 雨, and colour row child 2 is stored as colour 2.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("雨", add.tv_weather.getText().toString());
        add.rc_color.getChildAt(2).performClick();
        add.mtiv_sugar.heartThree.performClick();
        // Tapping the third heart sets sugar to 3: it picks sugarIcons[3] and lights the hearts up
        // to the third, leaving the fourth off.
        assertEquals(LoveDefaults.sugarIcons[3], imageOf(add.mtiv_sugar.sugarTips));
        assertEquals(R.mipmap.ic_heart_on, imageOf(add.mtiv_sugar.heartThree));
        assertEquals(R.mipmap.ic_heart_off, imageOf(add.mtiv_sugar.heartFour));
        Screens.tap(add.rtl_save);

        assertTrue(add.isFinishing());
        RalriNoDB saved = RalriNoDB.getAllLoveDate(Realm.getDefaultInstance()).first();
        assertEquals("一起看电影", saved.getName());
        // The index pads month and day to two digits: 2024·5·3 gives 20240503.
        assertEquals("20240503", saved.getIndex());
        assertEquals("雨", saved.getWeather());
        assertEquals(2, saved.getColor());
        assertEquals(3, saved.getSugar());
        assertEquals(View.VISIBLE, list.recyclerview.getVisibility());
        // After the save the list swaps its samples for the RecyclerView, and after idling the
        // adapter holds the one new event.
        assertEquals(View.GONE, list.nest_scroll.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.recyclerview.getAdapter().getItemCount());
        assertTrue(findText(list.recyclerview, "一起看电影") != null);
    }

    @Test
    public void homeRecordButtonCarriesTheHeartsAndOpensTheListAfterSaving() throws InterruptedException {
        MainActivity main = Screens.open(MainActivity.class);
        // The heart count picked on the home screen is carried to the add screen. Saving from
        // there opens the event list and stores sugar 4.
        main.homeFragment.indexView.heartFour.performClick();
        Screens.tap(main.homeFragment.indexView.recordButton);
        LoveEventAddActivity add = Screens.next(main, LoveEventAddActivity.class);
        assertEquals(R.mipmap.ic_heart_on, imageOf(add.mtiv_sugar.heartFour));

        add.edit_name.setText("一起种花");
        Screens.tap(add.rtl_save);
        Screens.next(add, LoveEventActivity.class);
        assertEquals(4, RalriNoDB.getAllLoveDate(Realm.getDefaultInstance()).first().getSugar());
    }

    @Test
    public void emptyNameIsRefused() throws InterruptedException {
        LoveEventAddActivity add = Screens.open(LoveEventAddActivity.class);
        Screens.tap(add.rtl_save);
        // An empty name shows a toast and stores nothing, and the add screen stays open.
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RalriNoDB.getAllLoveDate(Realm.getDefaultInstance()).size());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void editChangesTheStoredRecord() throws InterruptedException {
        Realm realm = Realm.getDefaultInstance();
        RalriNoDB.saveLoveMessage(realm, "一起吃饭", "2024·1·2", 2, "", 0, "晴", "20240102");
        // create_date is read before editing to show that saving an edit updates the record in
        // place, keeping one record and its creation time.
        long created = RalriNoDB.getAllLoveDate(realm).first().getCreate_date();
        LoveEventActivity list = Screens.open(LoveEventActivity.class);
        Screens.tap(list.recyclerview.getChildAt(0));
        LoveEventAddActivity edit = Screens.next(list, LoveEventAddActivity.class);
        assertEquals("一起吃饭", edit.edit_name.getText().toString());
        assertEquals("2024·1·2", edit.tv_time.getText().toString());

        edit.edit_name.setText("一起做饭");
        Screens.tap(edit.rtl_save);
        RealmResults<RalriNoDB> events = RalriNoDB.getAllLoveDate(realm);
        assertEquals(1, events.size());
        assertEquals("一起做饭", events.first().getName());
        assertEquals(created, (long) events.first().getCreate_date());
        assertTrue(findText(list.recyclerview, "一起做饭") != null);
    }

    @Test
    public void swipeDeletingTheLastEventBringsBackTheSamples() {
        Realm realm = Realm.getDefaultInstance();
        RalriNoDB.saveLoveMessage(realm, "一起淋雨", "2024·6·1", 1, "", 0, "雨", "20240601");
        LoveEventActivity list = Screens.open(LoveEventActivity.class);
        list.recyclerview.smoothOpenRightMenu(0);
        // Opening the swipe menu animates, so the looper is idled a second before the 删除 row's
        // parent is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((View) findText(list.recyclerview.getChildAt(0), "删除").getParent()).performClick();
        // Removing the only event brings back the samples and hides the list.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertEquals(0, RalriNoDB.getAllLoveDate(realm).size());
        assertEquals(View.VISIBLE, list.nest_scroll.getVisibility());
        assertEquals(View.GONE, list.recyclerview.getVisibility());
    }

    @Test
    public void sampleRowOpensAddScreenWithItsTitle() throws InterruptedException {
        LoveEventActivity list = Screens.open(LoveEventActivity.class);
        View sample = list.auto_first.getChildAt(0);
        String title = ((TextView) sample.findViewById(R.id.tv_title)).getText().toString();
        Screens.tap(sample);
        LoveEventAddActivity add = Screens.next(list, LoveEventAddActivity.class);
        // A sample row prefills the add screen's name with its own title.
        assertEquals(title, add.edit_name.getText().toString());
    }

    @Test
    public void dateIndexPadsMonthAndDay() {
        LoveEventAddActivity add = Screens.open(LoveEventAddActivity.class);
        // setDate takes the dot-separated form the date row shows; 2023·12·25 needs no padding and
        // stays 20231225.
        add.setDate("2024·5·3");
        assertEquals("20240503", add.buildDateIndex());
        add.setDate("2023·12·25");
        assertEquals("20231225", add.buildDateIndex());
    }
}
