/*
 * Vertical RecyclerView meant to hold MonthView rows. Every constructor funnels into the
 * three-argument one, which fills the parent and calls initView. initView sets a linear layout
 * manager, seeds the date list and registers a scroll listener that records the latest dy and
 * position. Click-date and today flags go to static DayConnect methods, and raw scroll changes are
 * relayed to an optional ScrollViewListener.
 */
package com.vr9.cv62.tvl.utils.verticaMonth;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import app.lib.core.common.util.calendar.CalendarHelper;
import app.lib.core.common.util.calendar.MonthView;
import app.lib.core.common.util.calendar.model.DayBackground;
import app.lib.core.common.util.calendar.model.DayConnect;

import java.util.ArrayList;
import java.util.List;

public class DayPickerView extends RecyclerView {
  public List<String> dates = new ArrayList<>();
  /**
   * vertical distance of the last scroll
   */
  public long scrollOffset;
  /**
   * position recorded at the last scroll
   */
  public int lastScrollOffset;

  public int position = 0;
  public CalendarHelper helper;

  public String clickBg = "";

  public OnScrollListener scrollListener;

  /**
   * The full chain through the three-argument constructor runs first, so this background is
   * applied after initView, and only on this constructor.
   */
  public DayPickerView(Context context) {
    this(context, null);
    setBackgroundResource(R.color.color_ffffff_0);
  }

  //初始化界面
  public void initView(Context context) {
    setLayoutManager(new LinearLayoutManager(context));
    //添加默认的时间
    addDefaultDate();
    scrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        MonthView firstChild = (MonthView) recyclerView.getChildAt(0);
        // Returns while no child is laid out, for example with an empty adapter, so the recorded
        // values change only while a row is visible.
        if (firstChild == null) {
          return;
        }
        // Keeps only the last dy, not a running total: scrolling 30px then 12px leaves 12.
        scrollOffset = dy;
        lastScrollOffset = position;
      }
    };
    configureScroll();
  }

  public void setClickBg(String date) {
    // The field is set before the check, so a null date is stored and then throws
    // NullPointerException at equals.
    clickBg = date;
    // An empty string only stores the value.
    if (!date.equals("")) {
      DayConnect.applyClickBg(clickBg);
    }
  }

  public void setBg(List<DayBackground> bgs){
  }

  public void setConnect(List<DayConnect> connect){
  }

  public void setIsToday(boolean isToday) {
    DayConnect.applyToday(isToday);
  }

  /**
   * Configures scrolling
   */
  public void configureScroll() {
    setVerticalScrollBarEnabled(false);
    setOnScrollListener(scrollListener);
    /**
     * The set top slide in 0px
     */
    setFadingEdgeLength(0);
  }

  public DayPickerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * obtainStyledAttributes result is not read here, only recycled; the view always forces
   * MATCH_PARENT in both directions.
   */
  public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    new ArrayList<>();
    new ArrayList<>();
    context.obtainStyledAttributes(attrs, R.styleable.DayPickerView).recycle();
    LayoutParams rl =
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    setLayoutParams(rl);
    initView(context);
  }

  //添加默认的日期
  public void addDefaultDate() {
    dates.add("2018.11.01");
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // With no listener set, only the superclass work runs.
    if (scrollViewListener != null) {
      scrollViewListener.onScroll(this, l, t, oldl, oldt);
    }
  }

  public ScrollViewListener scrollViewListener;

  public void setScrollViewListener(ScrollViewListener l) {
    scrollViewListener = l;
  }

  public interface ScrollViewListener {
    void onScroll(DayPickerView scrollView, int x, int y, int oldx, int oldy);
  }
}
