/*
 * Carries firmware-update status across a Binder boundary: a progress pair, a flag for whether an
 * update is needed, failure with a KPPException, success, and an already-current notice.
 * Stub.asInterface returns the local Stub within one process, or else a Proxy2 that writes the
 * interface token and the arguments into a pooled Parcel and calls transact synchronously.
 * Stub.onTransact checks the token, reads the arguments back in the order written and calls the
 * subclass method. Each Proxy2 method rethrows an exception reported in the reply and recycles
 * both parcels in finally.
 */
package app.kpp.ipc;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Progress of the OTA jobs.
 */
public interface FileCallback extends android.os.IInterface {
    void updateOtaProcess(int sent, int total) throws android.os.RemoteException;

    void needUpdateOta(boolean need) throws android.os.RemoteException;

    void updateOtaFailure(KPPException e) throws android.os.RemoteException;

    void updateOtaSuccess() throws android.os.RemoteException;

    void alreadyUpToDate() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.FileCallback {
        /**
         * Token written first by each proxy call and enforced by the stub; it is also the reply to
         * INTERFACE_TRANSACTION.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.BleOtaStatusCallback";

        /**
         * Five codes from 1 upward; Proxy2 and onTransact must use the same numbers for each
         * method.
         */
        static final int TRANSACTION_updateOtaProcess = 1;
        static final int TRANSACTION_needUpdateOta = 2;
        static final int TRANSACTION_updateOtaFailure = 3;
        static final int TRANSACTION_updateOtaSuccess = 4;
        static final int TRANSACTION_alreadyUpToDate = 5;

        public Stub() {
            // Lets queryLocalInterface find this object, so asInterface returns it directly within
            // one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.kpp.ipc.FileCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check stops a different interface registered under the same
            // descriptor from being cast.
            if (((iin != null) && (iin instanceof app.kpp.ipc.FileCallback))) {
                return ((app.kpp.ipc.FileCallback) iin);
            }
            return new app.kpp.ipc.FileCallback.Stub.Proxy2(obj);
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
                case TRANSACTION_updateOtaProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads sent first and total second, matching the proxy's write order.
                    // Example: the call updateOtaProcess(512, 2048) arrives as _arg0 = 512 and
                    // _arg1 = 2048; swapping these reads would swap the two values.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.updateOtaProcess(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_needUpdateOta: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as an int: any nonzero value reads as true, and the proxy
                    // writes 1 or 0.
                    boolean _arg0 = (0 != data.readInt());
                    this.needUpdateOta(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateOtaFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    // Marker 0 gives null, so updateOtaFailure must accept a null exception.
                    KPPException _arg0 = (0 != data.readInt()) ? KPPException.CREATOR.createFromParcel(data) : null;
                    this.updateOtaFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateOtaSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // Takes no arguments, so only the token is read before the call.
                    this.updateOtaSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_alreadyUpToDate: {
                    data.enforceInterface(DESCRIPTOR);
                    this.alreadyUpToDate();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes go to Binder, which returns false for any code it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.FileCallback {
            /**
             * Remote binder behind this proxy; asBinder returns it.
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
            public void updateOtaProcess(int sent, int total) throws android.os.RemoteException {
                // Pooled parcels; the finally block recycles both even when the call throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order of these two writes is the contract with onTransact, which reads
                    // sent and then total.
                    _data.writeInt(sent);
                    _data.writeInt(total);
                    // Flags 0 make the call blocking until the receiver has handled it.
                    mRemote.transact(Stub.TRANSACTION_updateOtaProcess, _data, _reply, 0);
                    // Rethrows an exception that the receiving side reported in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void needUpdateOta(boolean need) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the flag as 1 or 0 for the stub's nonzero check.
                    _data.writeInt(need ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_needUpdateOta, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateOtaFailure(KPPException e) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Presence marker: 1 followed by the exception, or 0 alone when e is null.
                    if (e != null) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_updateOtaFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateOtaSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends only the interface token, because updateOtaSuccess takes no arguments.
                    mRemote.transact(Stub.TRANSACTION_updateOtaSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void alreadyUpToDate() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same token-only call as updateOtaSuccess, routed by its own transaction
                    // code.
                    mRemote.transact(Stub.TRANSACTION_alreadyUpToDate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
