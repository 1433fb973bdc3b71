/*
 * Holds a vehicle's vin, status and pass id as strings, and can only be built from a Parcel.
 */
package com.fennetix.kppsdkv2.digitalkey.entity;

import app.ble.session.parcel.VehicleDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleData implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances.
     */
    public static final Creator<VehicleData> CREATOR = new VehicleDataCreator();
    public String vin;
    public String status;
    public String passId;

    public VehicleData(Parcel in) {
        vin = in.readString();
        status = in.readString();
        passId = in.readString();
    }

    @Override
    public String toString() {
        return "VehicleData{" +
                "vin='" + vin + '\'' +
                ", status='" + status + '\'' +
                ", passId='" + passId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor: vin, then status, then passId; a mismatch
        // puts each string into the wrong field.
        dest.writeString(vin);
        dest.writeString(status);
        dest.writeString(passId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
