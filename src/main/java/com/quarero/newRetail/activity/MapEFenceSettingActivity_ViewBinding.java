/*
 * Binds MapEFenceSettingActivity's title, input field, map view and map operation layout into
 * activity fields, and attaches clicks on six views to the activity's onViewClick(View). None of
 * the six clickable views is stored on the activity; they live only in the private fields here so
 * unbind can take their listeners off. Construction must follow layout inflation because every
 * lookup is required, and unbind is allowed only once.
 */
package com.quarero.newRetail.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quarero.newRetail.R;

public class MapEFenceSettingActivity_ViewBinding implements Unbinder {
  private MapEFenceSettingActivity target;

  /**
   * Kept only for unbind; the activity has no fields for these views.
   */
  private View rlBackView;
  private View tvOkView;
  private View mapLocationLessView;
  private View mapLocationPlusView;
  private View mapLocationCarView;
  private View mapLocationMeView;

  public MapEFenceSettingActivity_ViewBinding(MapEFenceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapEFenceSettingActivity_ViewBinding(final MapEFenceSettingActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are bound first, then the clickable views; each lookup throws
    // IllegalStateException if its id is missing or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSetting = Utils.findRequiredViewAsType(source, R.id.et_setting, "field 'etSetting'", EditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Typed as ViewGroup, so any layout container with this id fits.
    target.mapOpLayout = Utils.findRequiredViewAsType(source, R.id.map_op_layout, "field 'mapOpLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClick'");
    rlBackView = view;
    // Debounced: a click while another debounced click is still pending on the main thread is
    // dropped, and the activity tells the six views apart by id in onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location_less, "method 'onViewClick'");
    mapLocationLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location_plus, "method 'onViewClick'");
    mapLocationPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location_car, "method 'onViewClick'");
    mapLocationCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location_me, "method 'onViewClick'");
    mapLocationMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapEFenceSettingActivity target = this.target;
    // A second unbind throws here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSetting = null;
    target.mapView = null;
    target.mapOpLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    mapLocationLessView.setOnClickListener(null);
    mapLocationLessView = null;
    mapLocationPlusView.setOnClickListener(null);
    mapLocationPlusView = null;
    mapLocationCarView.setOnClickListener(null);
    mapLocationCarView = null;
    mapLocationMeView.setOnClickListener(null);
    mapLocationMeView = null;
  }
}
