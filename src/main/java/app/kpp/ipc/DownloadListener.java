/*
 * Delivers two kinds of list results, a vehicle list and calibration data, both as lists of
 * parcelable CalibrationData entries, with a failure callback for each that carries a
 * KPPException. Callers convert an IBinder with Stub.asInterface and receive the local Stub within
 * one process, or a Proxy2 otherwise. Each proxy method writes the interface token and its one
 * argument into a pooled Parcel, sends it synchronously with the matching transaction code, and
 * rethrows any exception returned in the reply. Stub.onTransact checks the token, rebuilds the
 * argument and invokes the subclass method.
 */
package app.kpp.ipc;

import com.fennetix.kppsdkv2.digitalkey.entity.CalibrationData;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import java.util.List;

/**
 * Answer of the app to a calibration download.
 */
public interface DownloadListener extends android.os.IInterface {
    void onVehicleListSuccess(List<CalibrationData> list) throws android.os.RemoteException;

    void onVehicleListFailure(KPPException e) throws android.os.RemoteException;

    void onCalibrationSuccess(List<CalibrationData> list) throws android.os.RemoteException;

    void onCalibrationFailure(KPPException e) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.DownloadListener {
        /**
         * Token that each proxy call writes first and that each stub call enforces; a mismatch
         * makes enforceInterface throw SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.GetCalibrationDataCallback";

        /**
         * Shared by both directions of the call; a success and a failure code exist for each of
         * the two lists.
         */
        static final int TRANSACTION_onVehicleListSuccess = 1;
        static final int TRANSACTION_onVehicleListFailure = 2;
        static final int TRANSACTION_onCalibrationSuccess = 3;
        static final int TRANSACTION_onCalibrationFailure = 4;

        public Stub() {
            // Makes queryLocalInterface return this object, which asInterface relies on to avoid
            // parcelling calls inside one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.kpp.ipc.DownloadListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a different IInterface registered under the same
            // descriptor from being cast.
            if (((iin != null) && (iin instanceof app.kpp.ipc.DownloadListener))) {
                return ((app.kpp.ipc.DownloadListener) iin);
            }
            return new app.kpp.ipc.DownloadListener.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onVehicleListSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the element count, then for each element a presence int followed by
                    // the element's fields through CalibrationData.CREATOR; a count of -1 yields a
                    // null list. Example: a list of two entries arrives as count 2, then marker 1
                    // and the first entry, then marker 1 and the second.
                    List<CalibrationData> _arg0 = data.createTypedArrayList(CalibrationData.CREATOR);
                    this.onVehicleListSuccess(_arg0);
                    // Signals a normal return to the caller's readException once the listener has
                    // finished.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onVehicleListFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    // Marker 0 means the proxy was given null, so onVehicleListFailure may receive
                    // null.
                    KPPException _arg0 = (0 != data.readInt()) ? KPPException.CREATOR.createFromParcel(data) : null;
                    this.onVehicleListFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCalibrationSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    List<CalibrationData> _arg0 = data.createTypedArrayList(CalibrationData.CREATOR);
                    this.onCalibrationSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCalibrationFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    KPPException _arg0 = (0 != data.readInt()) ? KPPException.CREATOR.createFromParcel(data) : null;
                    this.onCalibrationFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder, which handles the platform's own
                    // transactions and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.DownloadListener {
            /**
             * Binder of the receiving process; it is returned by asBinder and used by every
             * transact below.
             */
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onVehicleListSuccess(List<CalibrationData> list) throws android.os.RemoteException {
                // Pooled parcels; they are recycled in finally so that a failed transact does not
                // leak them.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the list in the count-plus-marker layout that createTypedArrayList
                    // expects on the receiving side; a null list is sent as count -1.
                    _data.writeTypedList(list);
                    // Flag 0 means a blocking call that waits for the receiver's onTransact to
                    // finish.
                    mRemote.transact(Stub.TRANSACTION_onVehicleListSuccess, _data, _reply, 0);
                    // Rethrows any exception the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onVehicleListFailure(KPPException e) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 or 0 marker tells onTransact whether an exception follows; dropping it
                    // would shift every later read.
                    if (e != null) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onVehicleListFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCalibrationSuccess(List<CalibrationData> list) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(list);
                    mRemote.transact(Stub.TRANSACTION_onCalibrationSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCalibrationFailure(KPPException e) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // Same layout as the vehicle-list failure; only the transaction code differs.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (e != null) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onCalibrationFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
