package com.fennetix.kppsdkv2.digitalkey.callback;

/**
 * Argument of KPPManager.reportScanningVehicle, which does nothing.
 */
public interface ScannedVehicleImpl {
}
