/*
 * Parcelable creator for CalibrationData: createFromParcel builds one through its Parcel
 * constructor, and newArray returns an array of the requested size.
 */
package app.ble.session.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennetix.kppsdkv2.digitalkey.entity.CalibrationData;

/**
 * Reads CalibrationData back from a parcel.
 */
public class CalibrationDataCreator implements Parcelable.Creator<CalibrationData> {
    @Override
    public CalibrationData createFromParcel(Parcel parcel) {
        return new CalibrationData(parcel);
    }

    @Override
    public CalibrationData[] newArray(int size) {
        return new CalibrationData[size];
    }
}
