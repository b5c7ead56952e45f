/*
 * Binds ContactUsActivity's views from a source view and routes back-icon clicks to its
 * onViewClicked; unbind undoes both. The construct-then-unbind pair is one-shot: once unbound, the
 * binding cannot be used again.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires ContactUsActivity's two fields and its back icon's click.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  public ContactUsActivity target;

  public View view_iv_back;

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    // findRequiredView throws when the id is missing, so a layout without the back icon fails at
    // bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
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
    ContactUsActivity target = this.target;
    // A second unbind reaches this throw, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_copyright = null;

    // Removing the listener drops the anonymous class's reference to the activity that the view
    // would otherwise keep.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
