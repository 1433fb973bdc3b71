/*
 * Connects WebBrowserActivity to its layout by filling flBrowser, mView and tvTitle, and sends
 * back-area clicks to onViewClick through a debouncing listener. unbind clears those fields and
 * the listener, and throws IllegalStateException on a second call.
 */
package com.quarero.newRetail.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.newRetail.R;

public class WebBrowserActivity_ViewBinding implements Unbinder {
  private WebBrowserActivity target;

  private View rlBackView;

  @UiThread
  public WebBrowserActivity_ViewBinding(WebBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBrowserActivity_ViewBinding(final WebBrowserActivity target, View source) {
    this.target = target;

    target.flBrowser = Utils.findRequiredViewAsType(source, R.id.fl_browser, "field 'flBrowser'", FrameLayout.class);
    // tbar is bound as a plain View with no type cast, unlike the other two fields.
    target.mView = Utils.findRequiredView(source, R.id.tbar, "field 'mView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // rl_back has no activity field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBrowser = null;
    target.mView = null;
    target.tvTitle = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
