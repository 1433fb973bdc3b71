// Stand-in for the authenticator library (outside code that can't be had here): an authenticator
// type code as it crosses a binder. The SDK sends its AuthType codes (0 password, 1 fingerprint,
// 2 seamless, 3 seamless in the card scene); RemoteAuthenticatorProxy sends
// UAuthApi.AuthenticatorType ordinals.
package com.fennetix.uauth;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteAuthenticatorType implements Parcelable {
    public final int typeCode;

    public RemoteAuthenticatorType(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }

    /** The SDK's AuthType key for the code: "<AuthenticatorType name>,<scene>". */
    public String toKeyString() {
        UAuthApi.AuthenticatorType type = UAuthApi.AuthenticatorType.values()[Math.min(typeCode, 2)];
        return type.name() + "," + (typeCode == 3 ? 3 : 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeCode);
    }

    public static final Creator<RemoteAuthenticatorType> CREATOR = new Creator<RemoteAuthenticatorType>() {
        @Override
        public RemoteAuthenticatorType createFromParcel(Parcel source) {
            return new RemoteAuthenticatorType(source.readInt());
        }

        @Override
        public RemoteAuthenticatorType[] newArray(int size) {
            return new RemoteAuthenticatorType[size];
        }
    };
}
