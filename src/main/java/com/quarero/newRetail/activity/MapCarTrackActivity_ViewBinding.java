/*
 * Binds MapCarTrackActivity's layout into seven activity fields and routes clicks on the back row,
 * the right image and the date row to the activity's onViewClick(View). The constructor throws if
 * any of the seven ids is missing or holds a view of another type. unbind may be called at most
 * once; it clears the fields, then detaches and drops the three listeners.
 */
package com.quarero.newRetail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quarero.newRetail.R;

public class MapCarTrackActivity_ViewBinding implements Unbinder {
  private MapCarTrackActivity target;

  private View rlBackView;
  private View ivRightView;
  private View llyLocationDateView;

  public MapCarTrackActivity_ViewBinding(MapCarTrackActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public MapCarTrackActivity_ViewBinding(final MapCarTrackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debounced: a click arriving while a previous debounced click is still pending on the main
    // thread is dropped, and onViewClick must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTrackTime = Utils.findRequiredViewAsType(source, R.id.tv_location_track_time, "field 'tvTrackTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_location_date, "field 'llyLocationDate' and method 'onViewClick'");
    target.llyLocationDate = Utils.castView(view, R.id.lly_location_date, "field 'llyLocationDate'", LinearLayout.class);
    llyLocationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // llyLocationGuide is bound here only as a field, with no click listener, unlike the same id
    // in the car location screen.
    target.llyLocationGuide = Utils.findRequiredViewAsType(source, R.id.lly_location_guide, "field 'llyLocationGuide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapCarTrackActivity target = this.target;
    // target doubles as the bound-state flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.mapView = null;
    target.ivRight = null;
    target.tvTrackTime = null;
    target.llyLocationDate = null;
    target.llyLocationGuide = null;

    rlBackView.setOnClickListener(null);
    // Listeners are taken off before the references are dropped, so the views stop calling into
    // the released activity.
    rlBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llyLocationDateView.setOnClickListener(null);
    llyLocationDateView = null;
  }
}
