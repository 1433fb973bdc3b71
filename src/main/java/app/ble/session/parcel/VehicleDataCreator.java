/*
 * Parcelable creator for VehicleData: createFromParcel builds one through its Parcel constructor,
 * and newArray returns an array of the requested size.
 */
package app.ble.session.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennetix.kppsdkv2.digitalkey.entity.VehicleData;

/**
 * Reads VehicleData back from a parcel.
 */
public class VehicleDataCreator implements Parcelable.Creator<VehicleData> {
    @Override
    public VehicleData createFromParcel(Parcel parcel) {
        return new VehicleData(parcel);
    }

    @Override
    public VehicleData[] newArray(int size) {
        return new VehicleData[size];
    }
}
