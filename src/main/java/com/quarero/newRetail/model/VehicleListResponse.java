/*
 * Parsed vehicle list, which also carries the car-control success flag and error text.
 */
package com.quarero.newRetail.model;

import java.util.List;

/**
 * The user's vehicles.
 */
public class VehicleListResponse extends VehicleBaseResponse {

    private List<VehicleInfo> data;

    public List<VehicleInfo> getData() {
        return data;
    }
}
