/*
 * Carries four strings for a vehicle's calibration and moves them across Android Parcels in a
 * fixed order.
 */
package com.fennetix.kppsdkv2.digitalkey.entity;

import app.ble.session.parcel.CalibrationDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class CalibrationData implements Parcelable {
    public String vin;
    public String vehicleCode;
    public String data;
    /**
     * A String field, distinct from Object.hashCode(); getHashCode returns this value, not an int
     * hash.
     */
    public String hashCode;

    public static final Creator<CalibrationData> CREATOR = new CalibrationDataCreator();

    /**
     * The arguments run vin, vehicleCode, hashCode, data, which differs from the parcel order, so
     * positional callers must follow this signature.
     */
    public CalibrationData(String vin, String vehicleCode, String hashCode, String data) {
        this.vin = vin;
        this.vehicleCode = vehicleCode;
        this.data = data;
        this.hashCode = hashCode;
    }

    public String getData() {
        return data;
    }

    public String getHashCode() {
        return hashCode;
    }

    public String getVin() {
        return vin;
    }

    @Override
    public String toString() {
        return "CalibrationData{" +
                "vin='" + vin + '\'' +
                ", vehicleCode='" + vehicleCode + '\'' +
                ", data='" + data + '\'' +
                ", hashCode='" + hashCode + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes vin, vehicleCode, data, hashCode; the Parcel constructor reads them in the same
        // order, and changing one side without the other shifts every field.
        parcel.writeString(vin);
        parcel.writeString(vehicleCode);
        parcel.writeString(data);
        parcel.writeString(hashCode);
    }

    public CalibrationData(Parcel parcel) {
        vin = parcel.readString();
        vehicleCode = parcel.readString();
        data = parcel.readString();
        hashCode =parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
