/*
 * Auto-scrolls the list by reposting a single runnable. Every pollIntervalMs it scrolls 2px on
 * both axes and posts itself again while polling and autoResume are both true. A touch down stops
 * the loop. A release, cancel or outside touch restarts it once startPolling has set autoResume.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 滚动控件
 * 自动滚动、手动滚动
 */

public class AutoPollRecyclerView extends RecyclerView {
  public boolean polling, autoResume;
  public long pollIntervalMs = 20L;
  public PollRunnable pollTask = new PollRunnable(this);

  public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  // 触摸事件
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    int action = e.getAction();
    switch (action) {
      case MotionEvent.ACTION_MOVE:
        break;
      case MotionEvent.ACTION_DOWN:
        if (polling) {
          stopPolling();
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
        if (autoResume) {
          startPolling();
        }
        break;
    }
    return super.onTouchEvent(e);
  }

  // 滚动任务
  public static class PollRunnable implements Runnable {
    /**
     * With a weak reference, a pending post does not keep the view alive; once the view is
     * collected the loop ends.
     */
    public final WeakReference<AutoPollRecyclerView> viewRef;

    public PollRunnable(AutoPollRecyclerView view) {
      this.viewRef = new WeakReference<>(view);
    }
    @Override public void run() {
      AutoPollRecyclerView view = this.viewRef.get();
      if (view != null) {
        if (getPolling(view) && getAutoResume(view)) {
          // At the default 20 ms this is about 50 steps a second, roughly 100px per second on each
          // axis. The interval is reread on every step, so setTimeAutoPoll applies from the next
          // repost.
          view.scrollBy(2, 2);
          view.postDelayed(view.pollTask, getPollInterval(view));
        }
      }
    }
  }

  public static boolean getPolling(AutoPollRecyclerView view) {
    return view.polling;
  }

  public static boolean getAutoResume(AutoPollRecyclerView view) {
    return view.autoResume;
  }

  public static long getPollInterval(AutoPollRecyclerView view) {
    return view.pollIntervalMs;
  }

  // 设置滚动时间
  public void setTimeAutoPoll(long ms) {
    pollIntervalMs = ms;
  }

  /**
   * 自动滚动
   */
  public void startPolling() {
    // Removing the pending task first keeps a single chain; two chains would double the scroll
    // speed.
    if (polling){
      stopPolling();
    }
    autoResume = true;
    polling = true;
    postDelayed(pollTask, pollIntervalMs);
  }

  /**
   * 停止滚动
   */
  public void stopPolling() {
    // autoResume stays true, so the next touch release starts polling again.
    polling = false;
    removeCallbacks(pollTask);
  }
}
