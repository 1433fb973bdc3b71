/*
 * Lets a caller in another process ask for two downloads. Each request carries a DownloadListener
 * binder that the implementation can call back through. Both methods return void, so any result
 * has to arrive through that listener. Stub decodes incoming transactions and dispatches them to
 * the local implementation. Proxy2 encodes the calls for a remote binder, and asInterface decides
 * which of the two a caller gets.
 */
package app.kpp.ipc;

import com.fennetix.kppsdkv2.digitalkey.entity.CalibrationData;
import java.util.List;

/**
 * App side of the calibration download.
 */
public interface NotifyListener extends android.os.IInterface {
    void downloadVehicleList(DownloadListener listener) throws android.os.RemoteException;

    void downloadCalibrationData(List<String> vins, DownloadListener listener) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.NotifyListener {
        /**
         * Token that must match on both ends; enforceInterface throws a SecurityException when it
         * does not.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.DownLoadCalibrationDataCallback";

        /**
         * These codes are shared by onTransact and the proxy, so changing one value means changing
         * both sides together.
         */
        static final int TRANSACTION_downloadVehicleList = 1;
        static final int TRANSACTION_downloadCalibrationData = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.kpp.ipc.NotifyListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.NotifyListener))) {
                return ((app.kpp.ipc.NotifyListener) iin);
            }
            return new app.kpp.ipc.NotifyListener.Stub.Proxy2(obj);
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
                case TRANSACTION_downloadVehicleList: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder returns the binder the proxy wrote. asInterface turns it
                    // into a proxy back to the caller's listener, or into null when the caller
                    // passed null.
                    DownloadListener _arg0 = DownloadListener.Stub.asInterface(data.readStrongBinder());
                    this.downloadVehicleList(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_downloadCalibrationData: {
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArrayList reads a count followed by that many strings. Example:
                    // ["V1","V2"] travels as 2, "V1", "V2". A list written as null comes back as
                    // null, and an empty list comes back as an empty ArrayList.
                    List<String> _arg0 = data.createStringArrayList();
                    // This read must follow the list, because the proxy writes vins before the
                    // listener binder.
                    DownloadListener _arg1 = DownloadListener.Stub.asInterface(data.readStrongBinder());
                    this.downloadCalibrationData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.NotifyListener {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void downloadVehicleList(DownloadListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder crosses the process boundary. The receiving side
                    // calls back into this process through it.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_downloadVehicleList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void downloadCalibrationData(List<String> vins, DownloadListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Argument order here defines the read order in onTransact: first the list,
                    // then the binder.
                    _data.writeStringList(vins);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Synchronous call: it returns once the remote method has returned, not once
                    // any download has finished.
                    mRemote.transact(Stub.TRANSACTION_downloadCalibrationData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
