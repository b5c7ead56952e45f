/*
 * Binds a LoveEventAdapter.ViewHolder to its item view: the constructor stores the views found
 * under tv_title, view_index and tv_time in the holder, and unbind clears all three.
 */
package com.vr9.cv62.tvl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class LoveEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LoveEventAdapter.ViewHolder target;

  @UiThread
  public LoveEventAdapter$ViewHolder_ViewBinding(LoveEventAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // view_index is kept as a plain View, so no class check is made for it.
    target.view_index = Utils.findRequiredView(source, R.id.view_index, "field 'view_index'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveEventAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; it nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.view_index = null;
    target.tv_time = null;
  }
}
