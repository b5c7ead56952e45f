/*
 * Wires a ColorAdapter.ViewHolder to its item view: the constructor finds rtl_external and
 * view_center by id and stores them in the holder, and unbind sets both fields back to null.
 */
package com.vr9.cv62.tvl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class ColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ColorAdapter.ViewHolder target;

  @UiThread
  public ColorAdapter$ViewHolder_ViewBinding(ColorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from the item layout or the view found is not of the given class.
    target.rtl_external = Utils.findRequiredViewAsType(source, R.id.rtl_external, "field 'rtl_external'", RelativeLayout.class);
    target.view_center = Utils.findRequiredViewAsType(source, R.id.view_center, "field 'view_center'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtl_external = null;
    target.view_center = null;
  }
}
