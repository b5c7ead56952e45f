/*
 * Fills a LoveDefaultEventAdapter.ViewHolder's tv_title and csl_main from its item view by id, and
 * unbind clears both fields again; a lookup throws when the id is missing or the view is of
 * another class.
 */
package com.vr9.cv62.tvl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class LoveDefaultEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LoveDefaultEventAdapter.ViewHolder target;

  @UiThread
  public LoveDefaultEventAdapter$ViewHolder_ViewBinding(LoveDefaultEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.csl_main = Utils.findRequiredViewAsType(source, R.id.csl_main, "field 'csl_main'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveDefaultEventAdapter.ViewHolder target = this.target;
    // The binding is single-use: after the first unbind target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.csl_main = null;
  }
}
