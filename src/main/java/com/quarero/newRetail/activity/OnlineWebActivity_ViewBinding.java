/*
 * Binds OnlineWebActivity's view fields to views looked up by id and wires the back row's click to
 * the activity's onViewClick; unbind later reverses all of it. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one accepts any root view.
 */
package com.quarero.newRetail.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.newRetail.R;

public class OnlineWebActivity_ViewBinding implements Unbinder {
  private OnlineWebActivity target;

  /**
   * Holds the back view separately so unbind can still remove its listener after the activity's
   * rlBack field has been nulled.
   */
  private View rlBackView;

  public OnlineWebActivity_ViewBinding(OnlineWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineWebActivity_ViewBinding(final OnlineWebActivity target, View source) {
    this.target = target;

    target.flBrowser = Utils.findRequiredViewAsType(source, R.id.fl_browser, "field 'flBrowser'", FrameLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.tbar, "field 'mView'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    rlBackView = view;
    // Each click on the back row is passed through ButterKnife's debouncing listener to the
    // activity's onViewClick, along with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineWebActivity target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBrowser = null;
    target.mView = null;
    target.rlBack = null;
    target.tvTitle = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
