/*
 * Connects TrackDateChangeActivity to its layout. The constructor looks up the title text, the
 * calendar and the submit button and stores them in the activity's fields. It also wires the
 * submit button and the back area to onViewClick through a debouncing listener. unbind reverses
 * this by nulling those fields and removing both listeners, and it throws IllegalStateException if
 * called a second time.
 */
package com.quarero.newRetail.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.quarero.newRetail.R;

public class TrackDateChangeActivity_ViewBinding implements Unbinder {
  private TrackDateChangeActivity target;

  private View btnSubmitView;

  /**
   * rl_back has no field on the activity; this reference is kept only so unbind can detach its
   * listener.
   */
  private View rlBackView;

  @UiThread
  public TrackDateChangeActivity_ViewBinding(TrackDateChangeActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackDateChangeActivity_ViewBinding(final TrackDateChangeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mcvDate = Utils.findRequiredViewAsType(source, R.id.mcv_date, "field 'mcvDate'", MaterialCalendarView.class);
    View view;
    // The description string names the field and method in the error raised when the view is
    // missing; this one view is both the btn_submit field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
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
    TrackDateChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mcvDate = null;
    target.btn_submit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
