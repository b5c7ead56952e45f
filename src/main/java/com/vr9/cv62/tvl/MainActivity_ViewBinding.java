/*
 * Connects MainActivity to its inflated layout: six fields are looked up and cast, and three tab
 * areas forward their clicks to the one onViewClicked handler. The clicked views are kept in
 * fields only so unbind can detach their listeners later. Construction and unbind run once each,
 * in that order; a second unbind throws, since target is cleared on the first.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires MainActivity's annotated fields to its layout and its three tab areas to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View view_rl_main_home;
  public View view_rl_main_general;
  public View view_rl_main_setting;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the string
    // names the field in that error.
    target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    // viewTag stays a plain View, so no type is checked for it.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.rbt_main_general = Utils.findRequiredViewAsType(source, R.id.rbt_main_general, "field 'rbt_main_general'", RadioButton.class);
    target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
    target.csl_home_bg = Utils.findRequiredViewAsType(source, R.id.csl_home_bg, "field 'csl_home_bg'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
    view_rl_main_home = view;
    // The debouncing listener drops repeat clicks that come too fast, then passes the clicked view
    // itself, so the shared handler receives which area was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_general, "method 'onViewClicked'");
    view_rl_main_general = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
    view_rl_main_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.rbt_main_home = null;
    target.iv_new_update = null;
    target.viewTag = null;
    target.rbt_main_general = null;
    target.rbt_main_setting = null;
    target.csl_home_bg = null;

    // Listeners are removed before the fields are cleared; the reverse order would dereference
    // null.
    view_rl_main_home.setOnClickListener(null);
    view_rl_main_home = null;
    view_rl_main_general.setOnClickListener(null);
    view_rl_main_general = null;
    view_rl_main_setting.setOnClickListener(null);
    view_rl_main_setting = null;
  }
}
