/*
 * Connects each view field of LoveEventActivity to its view in the inflated layout and clears
 * those fields again on unbind. The constructor looks up all twelve ids in the source view and
 * casts each one to the field's declared type. findRequiredViewAsType throws an exception naming
 * the field if an id is missing or has another type.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.AutoPollRecyclerView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LoveEventActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  public LoveEventActivity target;

  @UiThread
  public LoveEventActivity_ViewBinding(LoveEventActivity target, View source) {
    this.target = target;

    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.auto_first = Utils.findRequiredViewAsType(source, R.id.auto_first, "field 'auto_first'", AutoPollRecyclerView.class);
    target.auto_second = Utils.findRequiredViewAsType(source, R.id.auto_second, "field 'auto_second'", AutoPollRecyclerView.class);
    target.auto_third = Utils.findRequiredViewAsType(source, R.id.auto_third, "field 'auto_third'", AutoPollRecyclerView.class);
    target.auto_four = Utils.findRequiredViewAsType(source, R.id.auto_four, "field 'auto_four'", AutoPollRecyclerView.class);
    target.auto_five = Utils.findRequiredViewAsType(source, R.id.auto_five, "field 'auto_five'", AutoPollRecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeRecyclerView.class);
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    // The container field is bound from the banner_container id, so the field name and the id name
    // differ.
    target.container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'container'", FrameLayout.class);
    target.iv_ad_close = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'iv_ad_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveEventActivity target = this.target;
    // A second unbind throws instead of nulling fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.iv_top = null;
    target.auto_first = null;
    target.auto_second = null;
    target.auto_third = null;
    target.auto_four = null;
    target.auto_five = null;
    target.recyclerview = null;
    target.nest_scroll = null;
    target.iv_add = null;
    target.tv_record = null;
    target.container = null;
    target.iv_ad_close = null;
  }
}
