package com.quarero.newRetail.viewfeatures;

import com.quarero.newRetail.model.LocationResponse;

/**
 * A map screen fed by MapLocationPresenter.
 */
public interface MapLocationView {

    /** A message to show; code 403 means the login has expired. */
    void showContent(int code, String errmsg);

    /** The car's position. */
    void onVehicleLocation(LocationResponse response);
}
