/*
 * Fills LoveEventAddActivity's bound view fields from a root view and clears them again. The
 * constructor looks up each view by id and casts it to the field's type. unbind nulls every field
 * and the target, so it can run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.MainTopIndexView;

public class LoveEventAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public LoveEventAddActivity target;

  @UiThread
  public LoveEventAddActivity_ViewBinding(LoveEventAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source or the view has another type.
    target.mtiv_sugar = Utils.findRequiredViewAsType(source, R.id.mtiv_sugar, "field 'mtiv_sugar'", MainTopIndexView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_color = Utils.findRequiredViewAsType(source, R.id.rc_color, "field 'rc_color'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_message = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'edit_message'", EditText.class);
    target.rtl_save = Utils.findRequiredViewAsType(source, R.id.rtl_save, "field 'rtl_save'", RelativeLayout.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveEventAddActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtiv_sugar = null;
    target.iv_top = null;
    target.tv_title = null;
    target.rc_color = null;
    target.tv_time = null;
    target.tv_weather = null;
    target.edit_name = null;
    target.edit_message = null;
    target.rtl_save = null;
    target.tv_save = null;
  }
}
