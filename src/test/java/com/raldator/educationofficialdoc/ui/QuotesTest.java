/*
 * Tests the quotes screen. It has three tabs, each a RecyclerView inside a ViewPager, filled from
 * QuoteBanner.getQuotes by tab label. An empty last quote is drawn as a watermark row. Each row
 * can copy its quote to the clipboard. The selected tab is restyled whether it is picked by a
 * click or by moving the pager.
 */
package com.raldator.educationofficialdoc.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.quotes.QuoteBanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    /**
     * The row must already be laid out at that position before its tv_content text can be read.
     */
    private static TextView quoteAt(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content);
    }

    @Test
    public void eachTabListsItsOwnQuotes() {
        EducationOfficialDocActivity activity = Screens.open(EducationOfficialDocActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSecurity).getVisibility());
        RecyclerView classic = activity.findViewById(R.id.rv_edu_official_doc);
        RecyclerView novel = activity.findViewById(R.id.rv_edu_official_doc3);
        List<String> classicQuotes = QuoteBanner.getQuotes("经典");
        List<String> novelQuotes = QuoteBanner.getQuotes("小说");

        assertEquals(classicQuotes.size(), classic.getAdapter().getItemCount());
        assertEquals(classicQuotes.get(0), quoteAt(classic, 0).getText().toString());
        assertEquals(novelQuotes.get(0), quoteAt(novel, 0).getText().toString());
        // Each tab uses its own list: the first classic quote differs from the first novel quote.
        assertNotEquals(classicQuotes.get(0), novelQuotes.get(0));

        int last = classicQuotes.size() - 1;
        // The last classic entry is an empty string. After scrolling to it and idling so the row
        // is bound, it shows the watermark image and hides the content block.
        assertEquals("", classicQuotes.get(last));
        classic.scrollToPosition(last);
        ShadowLooper.idleMainLooper();
        View watermarked = classic.findViewHolderForAdapterPosition(last).itemView;
        assertEquals(View.VISIBLE, watermarked.findViewById(R.id.iv_water).getVisibility());
        assertEquals(View.GONE, watermarked.findViewById(R.id.cl_content).getVisibility());
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        EducationOfficialDocActivity activity = Screens.open(EducationOfficialDocActivity.class);
        RecyclerView hot = activity.findViewById(R.id.rv_edu_official_doc2);
        // Copying from row 1 of the hot tab must put exactly getQuotes("热门").get(1) on the primary
        // clip.
        hot.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(QuoteBanner.getQuotes("热门").get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void selectedTabIsRestyled() {
        EducationOfficialDocActivity activity = Screens.open(EducationOfficialDocActivity.class);
        EducationOfficialDocView view = activity.docView;
        // The selected tab is opaque white (0xFFFFFFFF), while the unselected ones use 0xB3FFFFFF,
        // white at about 70% alpha.
        assertEquals(0xFFFFFFFF, view.classicTab.getCurrentTextColor());

        view.hotTab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, view.viewPager.getCurrentItem());
        assertEquals(0xFFFFFFFF, view.hotTab.getCurrentTextColor());
        assertEquals(0xB3FFFFFF, view.classicTab.getCurrentTextColor());
        // Dividing the pixel text size by scaledDensity gives the size in sp: the selected tab is
        // 20sp.
        assertEquals(20f, view.hotTab.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // Moving the pager itself, with no click, also restyles the tabs.
        view.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(0xFFFFFFFF, view.novelTab.getCurrentTextColor());
        assertEquals(0xB3FFFFFF, view.hotTab.getCurrentTextColor());
    }
}
