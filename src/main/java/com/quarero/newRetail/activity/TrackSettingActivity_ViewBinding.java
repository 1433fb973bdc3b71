/*
 * Connects TrackSettingActivity to its layout by filling the title and switch fields. Clicks on
 * the switch and on the back area go to onViewClick through a debouncing listener. unbind nulls
 * the fields, removes both listeners, and throws IllegalStateException once the bindings are
 * already cleared.
 */
package com.quarero.newRetail.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.newRetail.R;

public class TrackSettingActivity_ViewBinding implements Unbinder {
  private TrackSettingActivity target;

  private View swSettingView;

  private View rlBackView;

  @UiThread
  public TrackSettingActivity_ViewBinding(TrackSettingActivity target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackSettingActivity_ViewBinding(final TrackSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sw_setting, "field 'swSetting' and method 'onViewClick'");
    // Taps on sw_setting reach the activity only through this click listener, which passes the
    // view to onViewClick just like the back area.
    target.swSetting = Utils.castView(view, R.id.sw_setting, "field 'swSetting'", SwitchCompat.class);
    swSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    TrackSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swSetting = null;

    // The view references are held here only so their listeners can be detached; the activity's
    // own fields were cleared above.
    swSettingView.setOnClickListener(null);
    swSettingView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
