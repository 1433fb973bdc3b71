/*
 * Connects MapCarLocationActivity to its layout: each required view is looked up in the source
 * view, cast to the field's type and stored on the activity, and twelve of them get a click
 * listener that calls the activity's single onViewClick(View). The constructor must run after the
 * layout is inflated, since a missing id throws. unbind reverses the work exactly once, nulling
 * the 17 activity fields and then detaching and dropping the twelve listeners. The private view
 * fields here exist so unbind can reach the clickable views, including five that have no field on
 * the activity.
 */
package com.quarero.newRetail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quarero.newRetail.R;

public class MapCarLocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MapCarLocationActivity target;

  /**
   * Each of these holds a view whose click listener is set below, so unbind can remove it;
   * rlBackView through stopCarLocationView are also stored on the activity, the last five only
   * here.
   */
  private View rlBackView;
  private View mSearchButtonView;
  private View llyLocationTrajectoryView;
  private View llyLocationGuideView;
  private View ivLocationSendView;
  private View btnLocationGuideView;
  private View stopCarLocationView;
  private View mapLocationHistoryView;
  private View mapLocationLessView;
  private View mapLocationPlusView;
  private View mapLocationCarView;
  private View mapLocationMeView;

  public MapCarLocationActivity_ViewBinding(MapCarLocationActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window is searched and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted string only names the field or method in that error.
   */
  public MapCarLocationActivity_ViewBinding(final MapCarLocationActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable lookup so it can be both cast into an activity
    // field and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread and forwards the rest to onViewClick, which has to tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Ids and field names do not always match (keyWord, tv_location_address_title,
    // img_location_guide), so search by id when tracing a field to the layout.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.map_location_search, "field 'mSearchButton' and method 'onViewClick'");
    target.mSearchButton = Utils.castView(view, R.id.map_location_search, "field 'mSearchButton'", ImageView.class);
    mSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rlyLocationSearch = Utils.findRequiredViewAsType(source, R.id.rly_location_search, "field 'rlyLocationSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_location_trajectory, "field 'llyLocationTrajectory' and method 'onViewClick'");
    target.llyLocationTrajectory = Utils.castView(view, R.id.lly_location_trajectory, "field 'llyLocationTrajectory'", LinearLayout.class);
    llyLocationTrajectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_location_guide, "field 'llyLocationGuide' and method 'onViewClick'");
    target.llyLocationGuide = Utils.castView(view, R.id.lly_location_guide, "field 'llyLocationGuide'", LinearLayout.class);
    llyLocationGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvLocationAddressName = Utils.findRequiredViewAsType(source, R.id.tv_location_address_title, "field 'tvLocationAddressName'", TextView.class);
    target.tvLocationAddressDistrict = Utils.findRequiredViewAsType(source, R.id.tv_location_address_district, "field 'tvLocationAddressDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location_send, "field 'ivLocationSend' and method 'onViewClick'");
    target.ivLocationSend = Utils.castView(view, R.id.iv_location_send, "field 'ivLocationSend'", ImageView.class);
    ivLocationSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rllLocationSend = Utils.findRequiredViewAsType(source, R.id.rll_location_send, "field 'rllLocationSend'", RelativeLayout.class);
    target.mInputListView = Utils.findRequiredViewAsType(source, R.id.inputtip_list, "field 'mInputListView'", ListView.class);
    // Bound as a plain View with no cast, so any view type with this id fits the field.
    target.llLocationSend = Utils.findRequiredView(source, R.id.ll_location_send, "field 'llLocationSend'");
    view = Utils.findRequiredView(source, R.id.img_location_guide, "field 'btnLocationGuide' and method 'onViewClick'");
    target.btnLocationGuide = Utils.castView(view, R.id.img_location_guide, "field 'btnLocationGuide'", ImageView.class);
    btnLocationGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_car_location, "field 'stopCarLocation' and method 'onViewClick'");
    target.stopCarLocation = Utils.castView(view, R.id.stop_car_location, "field 'stopCarLocation'", ImageView.class);
    stopCarLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This view and the next four are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.map_location_history, "method 'onViewClick'");
    mapLocationHistoryView = view;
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
    MapCarLocationActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the guard above sees it on any later call.
    this.target = null;

    // Releases the activity's references to views bound in the constructor; the five click-only
    // views have no activity field to clear.
    target.rlBack = null;
    target.tvTitle = null;
    target.mapView = null;
    target.mSearchView = null;
    target.mSearchButton = null;
    target.rlyLocationSearch = null;
    target.llyLocationTrajectory = null;
    target.llyLocationGuide = null;
    target.tvLocationAddress = null;
    target.tvLocationAddressName = null;
    target.tvLocationAddressDistrict = null;
    target.ivLocationSend = null;
    target.rllLocationSend = null;
    target.mInputListView = null;
    target.llLocationSend = null;
    target.btnLocationGuide = null;
    target.stopCarLocation = null;

    // Each listener is removed before its reference is dropped, so a detached view no longer calls
    // back into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    mSearchButtonView.setOnClickListener(null);
    mSearchButtonView = null;
    llyLocationTrajectoryView.setOnClickListener(null);
    llyLocationTrajectoryView = null;
    llyLocationGuideView.setOnClickListener(null);
    llyLocationGuideView = null;
    ivLocationSendView.setOnClickListener(null);
    ivLocationSendView = null;
    btnLocationGuideView.setOnClickListener(null);
    btnLocationGuideView = null;
    stopCarLocationView.setOnClickListener(null);
    stopCarLocationView = null;
    mapLocationHistoryView.setOnClickListener(null);
    mapLocationHistoryView = null;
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
