/*
 * Shows the RalriNoDB records read from Realm as a swipe-to-delete list, or, when there are none,
 * an empty state of five horizontally auto-scrolling sample rows with a prompt to add one.
 * setupEventViews reads the records and decides which of the two layouts is visible. delete
 * removes a swiped row and re-runs that decision once the last row is gone. The event-bus handler
 * switches back to the list when an add is reported. The state they share is eventList,
 * eventAdapter and the five polling rows, whose polling is stopped when the list takes over and
 * again in onDestroy.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.vr9.cv62.tvl.adapter.LoveDefaultEventAdapter;
import com.vr9.cv62.tvl.adapter.LoveEventAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.RalriNoDB;
import com.vr9.cv62.tvl.view.AutoPollRecyclerView;
import com.vr9.cv62.tvl.widget.SpacesItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.common.util.AppUtils;
import app.util.DensityUtil;
import io.realm.RealmResults;

public class LoveEventActivity extends BaseActivity {


    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.auto_first)
    public AutoPollRecyclerView auto_first;
    @BindView(R.id.auto_second)
    public AutoPollRecyclerView auto_second;
    @BindView(R.id.auto_third)
    public AutoPollRecyclerView auto_third;
    @BindView(R.id.auto_four)
    public AutoPollRecyclerView auto_four;
    @BindView(R.id.auto_five)
    public AutoPollRecyclerView auto_five;
    @BindView(R.id.recyclerview)
    public SwipeRecyclerView recyclerview;
    @BindView(R.id.nest_scroll)
    public NestedScrollView nest_scroll;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    @BindView(R.id.tv_record)
    public TextView tv_record;
    @BindView(R.id.banner_container)
    public FrameLayout container;
    @BindView(R.id.iv_ad_close)
    public ImageView iv_ad_close;

    /**
     * Built only in the non-empty branch of setupEventViews, so it stays null while the screen has
     * opened with no records; once built it is kept even if the list later empties.
     */
    public LoveEventAdapter eventAdapter;

    /**
     * Live result of RalriNoDB.getAllLoveDate, re-queried after every delete and every add event
     * so that swipe-menu positions index into the current rows.
     */
    public RealmResults<RalriNoDB> eventList;


    /**
     * One adapter per scrolling row of the empty state; each is created again whenever
     * setupEventViews takes the empty branch.
     */
    public LoveDefaultEventAdapter firstAdapter;
    public LoveDefaultEventAdapter secondAdapter;
    public LoveDefaultEventAdapter thirdAdapter;
    public LoveDefaultEventAdapter fourAdapter;
    public LoveDefaultEventAdapter fiveAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_top);
        setupEventViews();
        setupEventBus();
        setupClickListeners();

    }

    /**
     * Both the hint text and the plus icon open the add screen, and isFastClick drops repeated
     * taps so a double tap does not run the action twice.
     */
    @SuppressLint("NonConstantResourceId")
    public final void setupClickListeners() {
        addClick(new int[]{R.id.iv_close, R.id.tv_record, R.id.iv_add}, view -> {
            if (isFastClick()) return;
            switch (view.getId()) {
                case R.id.iv_close:
                    finish();
                    //返回
                    break;
                case R.id.tv_record:
                case R.id.iv_add:
                    LoveEventAddActivity.startActivity(this, false, 0, "",-1);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Chooses the layout from the stored record count: a null result or zero records hides the
     * list and the plus icon and starts the five sample rows; otherwise it shows the vertical list
     * with a right-side delete item. It can run more than once: from initView, from delete when
     * the last record goes, and from the bus handler.
     */
    public final void setupEventViews() {
        //取出所有的事件
        eventList = RalriNoDB.getAllLoveDate(realm);
        if (eventList == null || eventList.size() == 0) {
            iv_add.setVisibility(View.GONE);
            tv_record.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            nest_scroll.setVisibility(View.VISIBLE);

            firstAdapter = new LoveDefaultEventAdapter(this);
            auto_first.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            auto_first.setAdapter(firstAdapter);
            // The guard keeps repeated calls of this method from stacking another spacing
            // decoration on the same row.
            if (auto_first.getItemDecorationCount() == 0) {
                auto_first.addItemDecoration(new SpacesItemDecoration(1, DensityUtil.dpToPx(24.0F), true), 0);
            }
            auto_first.startPolling();

            secondAdapter = new LoveDefaultEventAdapter(this);
            auto_second.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            auto_second.setAdapter(secondAdapter);
            if (auto_second.getItemDecorationCount() == 0) {
                auto_second.addItemDecoration(new SpacesItemDecoration(1, DensityUtil.dpToPx(24.0F), true), 0);
            }
            // Each later row starts further along (12, 24, 36, 48) and polls at its own interval
            // (17, 15, 20, 16), so the five rows do not scroll in step; the first row keeps
            // position 0 and the default interval.
            auto_second.scrollToPosition(12);
            auto_second.setTimeAutoPoll(17);
            auto_second.startPolling();

            thirdAdapter = new LoveDefaultEventAdapter(this);
            auto_third.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            auto_third.setAdapter(thirdAdapter);
            if (auto_third.getItemDecorationCount() == 0) {
                auto_third.addItemDecoration(new SpacesItemDecoration(1, DensityUtil.dpToPx(24.0F), true), 0);
            }
            auto_third.scrollToPosition(24);
            auto_third.setTimeAutoPoll(15);
            auto_third.startPolling();

            fourAdapter = new LoveDefaultEventAdapter(this);
            auto_four.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            auto_four.setAdapter(fourAdapter);
            if (auto_four.getItemDecorationCount() == 0) {
                auto_four.addItemDecoration(new SpacesItemDecoration(1, DensityUtil.dpToPx(24.0F), true), 0);
            }
            auto_four.scrollToPosition(36);
            auto_four.setTimeAutoPoll(20);
            auto_four.startPolling();

            fiveAdapter = new LoveDefaultEventAdapter(this);
            auto_five.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            auto_five.setAdapter(fiveAdapter);
            if (auto_five.getItemDecorationCount() == 0) {
                auto_five.addItemDecoration(new SpacesItemDecoration(1, DensityUtil.dpToPx(24.0F), true), 0);
            }
            auto_five.scrollToPosition(48);
            auto_five.setTimeAutoPoll(16);
            auto_five.startPolling();
        } else {
            iv_add.setVisibility(View.VISIBLE);
            tv_record.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            nest_scroll.setVisibility(View.GONE);

            eventAdapter = new LoveEventAdapter(this, realm, eventList);
            // The creator runs for each row and puts a single delete item on the right, 66 dp
            // wide, with height -1, the match-parent value.
            SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
                SwipeMenuItem deleteItem = new SwipeMenuItem(this);
                deleteItem.setBackground(R.drawable.bg_history_swipe); // 背景。
                deleteItem.setTextColor(getResources().getColor(R.color.white)); // 文字颜色。
                deleteItem.setText("删除"); // 文字。
                deleteItem.setTextSize(14); // Text Size。
                deleteItem.setWidth(DensityUtil.dpToPx(66.0F)); // 宽。
                deleteItem.setHeight(-1); // 高。
                rightMenu.addMenuItem(deleteItem); // 在右边添加一个菜单。
            };

            OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                    // Tapping the menu item removes the record at the swiped position.
                    delete(menuBridge, position);
                }
            };
            recyclerview.setSwipeMenuCreator(swipeMenuCreator);
            recyclerview.setOnItemMenuClickListener(itemMenuClickListener);
            recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerview.setAdapter(eventAdapter);
            // Vertical list with 11 dp of spacing between items.
            recyclerview.addItemDecoration(new SpacesItemDecoration(1, DensityUtil.dpToPx(11.0F), false), 0);
        }


    }

    /**
     * Closes the swipe menu, then after 200 ms deletes the record at position from eventList and
     * re-queries. It then either refreshes the adapter or, if nothing is left, rebuilds the empty
     * state.
     */
    private void delete(SwipeMenuBridge menuBridge, int position) {
        // 关闭菜单
        menuBridge.closeMenu();


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have finished during the 200 ms wait, in which case realm and
                // the views are not touched.
                if (AppUtils.isActivityDead(LoveEventActivity.this)) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // position is read against eventList as it stood when the menu was tapped,
                        // so it must follow the adapter's order for the intended record to be
                        // removed.
                        RalriNoDB dataDB = eventList.get(position);
                        //删除
                        realm.beginTransaction(); // 开启事务
                        // The delete must sit between beginTransaction and commitTransaction. Any change to
                        // RalriNoDB outside that pair breaks the write rule.
                        dataDB.deleteFromRealm();
                        realm.commitTransaction(); // 提交事务
                        // Re-query after the commit so the count test below sees the row gone; for
                        // example, deleting the only record gives size 0 and switches to the empty
                        // state.
                        eventList = RalriNoDB.getAllLoveDate(realm);
                        if (eventList == null || eventList.size() == 0) {
                            setupEventViews();
                        } else {
                            //变更
                            eventAdapter.setEvents(eventList);
                        }
                        // Type 5 is posted after the screen is updated, whether or not any records
                        // remain.
                        postEventBus(5, null);
                    }
                });
            }
        }, 200);

    }

    public final void setupEventBus() {
        // Code 4 means an event was added. If the empty-state rows are still showing, the
        // scrolling rows are stopped and the layout switches to the list. When eventAdapter was
        // never built, setupEventViews creates it. This must come before setEvents, or the next line
        // would hit a null.
        createEventBus(event -> {
            // Bus events can arrive after the activity has finished; the views are left alone
            // then.
            if (AppUtils.isActivityDead(LoveEventActivity.this)) {
                return;
            }
            if (event.getType() == 4) {
                // Only the first add after the empty state needs the layout switch; when the list
                // is already showing, this block is skipped.
                if (nest_scroll.getVisibility() == View.VISIBLE) {
                    iv_add.setVisibility(View.VISIBLE);
                    tv_record.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    nest_scroll.setVisibility(View.GONE);

                    auto_first.stopPolling();
                    auto_second.stopPolling();
                    auto_third.stopPolling();
                    auto_four.stopPolling();
                    auto_five.stopPolling();
                }
                // If the screen opened with no records, eventAdapter is null here and
                // setupEventViews, now finding at least one record, builds it. If records were
                // deleted down to zero, the adapter already exists and only setEvents runs.
                if (eventAdapter == null) {
                    setupEventViews();
                }
                eventList = RalriNoDB.getAllLoveDate(realm);
                eventAdapter.setEvents(eventList);

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_love_event;
    }


    /**
     * Static launcher; the intent carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoveEventActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first. unbind nulls all view fields together, so checking
        // auto_first alone is enough to skip the stop calls once bindings are cleared.
        if (auto_first != null) {
            auto_first.stopPolling();
            auto_second.stopPolling();
            auto_third.stopPolling();
            auto_four.stopPolling();
            auto_five.stopPolling();
        }
    }
}
