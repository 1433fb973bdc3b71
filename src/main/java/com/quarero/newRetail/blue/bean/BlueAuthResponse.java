/*
 * Gson-shaped model of the share list, whose items can also be passed between components as
 * Parcelables. Each DataBean holds eight string fields. The Parcel constructor and writeToParcel
 * must handle them in the same order, because Parcel reads values by position, not by name.
 */
package com.quarero.newRetail.blue.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * public/digitalKey/shareList: the key shares that involve the user. status "0" = shared by me,
 * "1" = shared with me; shareStatus "1" = in force, "0" = ended; shareId names the share (revoke).
 */
public class BlueAuthResponse {

    /**
     * Stays null when the answer has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String shareId;
        private String vehiclePlate;
        private String userCode;
        private String vehicleModel;
        private String status;
        private String secondPhone;
        private String shareStatus;
        private String phone;

        /**
         * Must match writeToParcel exactly, from shareId first to phone last. A new field has to
         * go in at the same position in both methods, or every later field is read wrong.
         */
        protected DataBean(Parcel in) {
            shareId = in.readString();
            vehiclePlate = in.readString();
            userCode = in.readString();
            vehicleModel = in.readString();
            status = in.readString();
            secondPhone = in.readString();
            shareStatus = in.readString();
            phone = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareId);
            dest.writeString(vehiclePlate);
            dest.writeString(userCode);
            dest.writeString(vehicleModel);
            dest.writeString(status);
            dest.writeString(secondPhone);
            dest.writeString(shareStatus);
            dest.writeString(phone);
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so 0.
            return 0;
        }

        /**
         * CREATOR is the static field Android looks up by name to rebuild a DataBean from a
         * Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Builds the typed array Android needs when it reads a list or array of these
                // items.
                return new DataBean[size];
            }
        };

        public String getShareId() {
            return shareId;
        }

        public String getVehiclePlate() {
            return vehiclePlate;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public String getStatus() {
            return status;
        }

        public String getSecondPhone() {
            return secondPhone;
        }

        public String getShareStatus() {
            return shareStatus;
        }

        public String getPhone() {
            return phone;
        }
    }
}
