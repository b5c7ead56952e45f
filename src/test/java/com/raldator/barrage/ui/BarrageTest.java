/*
 * Drives the banner feature through its two screens. The input screen keeps one selected colour
 * option and refuses blank text. On done it starts the scrolling screen, passing the text and the
 * colour name. That screen runs in landscape, shows the text in the chosen colour, and clears its
 * scroll handler when destroyed.
 */
package com.raldator.barrage.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.barrage.view.BarrageAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BarrageTest {

    /**
     * The "security" extra is what makes tvSecurity visible on these screens, as the tests below
     * check.
     */
    private static BarrageActivity openInput() {
        return Screens.open(BarrageActivity.class, new Intent().putExtra("security", ""));
    }

    @Test
    public void doneOpensScrollingBannerInChosenColour() throws InterruptedException {
        BarrageActivity input = openInput();
        // cl_third selects the colour named "third", which the banner later draws with
        // R.color.third.
        Screens.tap(input.findViewById(R.id.cl_third));
        ((EditText) input.findViewById(R.id.et_text)).setText("  我爱你 ");
        Screens.tap(input.findViewById(R.id.tv_done));

        // The banner screen is built from the very intent the input screen started, so both extras
        // travel as the app sends them.
        ActivityController<BarragingActivity> controller = Robolectric.buildActivity(BarragingActivity.class,
                Shadows.shadowOf(input).getNextStartedActivity()).setup();
        BarragingActivity banner = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, banner.getRequestedOrientation());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.tvSecurity).getVisibility());
        RecyclerView list = banner.noticeList;
        TextView first = list.getChildAt(0).findViewById(R.id.tab_title);
        // Only leading spaces are removed: "  我爱你 " arrives as "我爱你 ", with its trailing space
        // kept.
        assertEquals("我爱你 ", first.getText().toString());
        assertEquals(ContextCompat.getColor(banner, R.color.third), first.getCurrentTextColor());

        Screens.tap(banner.findViewById(R.id.ivBack));
        assertEquals(true, banner.isFinishing());
        controller.destroy();
        // After back and destroy no message 0 is left queued, so the scroll loop does not outlive
        // the screen.
        assertFalse(banner.scrollHandler.hasMessages(0));
    }

    @Test
    public void bannerListWithNoMessageYetShowsNoRow() {
        // A list that uses a fresh BarrageAdapter, measured and laid out at 800 by 100 pixels, has
        // no child, so an adapter with no message yet has no rows.
        BarragingActivity banner = Screens.open(BarragingActivity.class, new Intent().putExtra("msg", "爱").putExtra("color", "first"));
        RecyclerView list = new RecyclerView(banner);
        list.setLayoutManager(new LinearLayoutManager(banner, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new BarrageAdapter());
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 100);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void blankTextIsRefused() throws InterruptedException {
        BarrageActivity input = openInput();
        ((EditText) input.findViewById(R.id.et_text)).setText("   ");
        Screens.tap(input.findViewById(R.id.tv_done));
        // The toast is read through its message TextView, and no activity is started for blank
        // input.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请输入弹幕文字。", toast.getText().toString());
        assertNull(Shadows.shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void selectingAnOptionMarksOnlyIt() throws InterruptedException {
        BarrageActivity input = openInput();
        assertEquals(View.VISIBLE, input.findViewById(R.id.tvSecurity).getVisibility());
        // Tapping the second option sets selectedColor to "second". It shows only that option's
        // mark and brightens its label to full white, while the other labels stay at the 80% white
        // colour.
        Screens.tap(input.findViewById(R.id.cl_second));

        assertEquals("second", input.selectedColor);
        assertEquals(View.VISIBLE, input.secondSelect.getVisibility());
        assertEquals(View.INVISIBLE, input.firstSelect.getVisibility());
        assertEquals(View.INVISIBLE, input.thirdSelect.getVisibility());
        assertEquals(View.INVISIBLE, input.fourSelect.getVisibility());
        assertEquals(ContextCompat.getColor(input, R.color.color_ffffff_100), input.secondColorText.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(input, R.color.color_ffffff_80), input.firstColorText.getCurrentTextColor());
    }
}
