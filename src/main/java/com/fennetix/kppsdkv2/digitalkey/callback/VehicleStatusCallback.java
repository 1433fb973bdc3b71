package com.fennetix.kppsdkv2.digitalkey.callback;

/**
 * Vehicle status frames pushed by the car.
 */
public interface VehicleStatusCallback {
    void vehicleStatus(byte[] status);
}
