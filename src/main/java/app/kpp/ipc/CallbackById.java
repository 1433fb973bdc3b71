/*
 * Reports the progress of a sequence of numbered steps from one process to another over Binder: a
 * step starting, a step succeeding, the whole run succeeding, or a failure carrying a
 * KPPException. The caller calls the proxy that asInterface returns, and each method becomes one
 * blocking transaction. On the receiving side, Stub.onTransact checks the interface token, reads
 * the arguments and calls the matching method. Nothing here enforces an order among the calls:
 * each transaction is dispatched on its own, so any sequencing rule lives with the sender.
 */
package app.kpp.ipc;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Progress of the self-calibration steps.
 */
public interface CallbackById extends android.os.IInterface {
    void onStart(int step) throws android.os.RemoteException;

    void onSuccess(int step) throws android.os.RemoteException;

    void onAllSuccess() throws android.os.RemoteException;

    void onFailure(KPPException e) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.CallbackById {
        /**
         * Interface token; enforceInterface rejects any call whose token differs from this one.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.CalibrationCallback";

        /**
         * Wire codes for the four methods; sender and receiver must map them identically, or a
         * call reaches the wrong method.
         */
        static final int TRANSACTION_onStart = 1;
        static final int TRANSACTION_onSuccess = 2;
        static final int TRANSACTION_onAllSuccess = 3;
        static final int TRANSACTION_onFailure = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself for a binder in this process, so
         * its calls skip parceling; any other binder is wrapped in Proxy2.
         */
        public static app.kpp.ipc.CallbackById asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.CallbackById))) {
                return ((app.kpp.ipc.CallbackById) iin);
            }
            return new app.kpp.ipc.CallbackById.Stub.Proxy2(obj);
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
                case TRANSACTION_onStart: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onStart(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAllSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // onAllSuccess carries no arguments; only the token is checked before the
                    // call.
                    this.onAllSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    // A flag int comes first: 0 gives a null exception with no body, and any other
                    // value makes KPPException.CREATOR read the body that follows.
                    KPPException _arg0 = (0 != data.readInt()) ? KPPException.CREATOR.createFromParcel(data) : null;
                    this.onFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside the four fall to Binder's default handling, which returns
                    // false for unknown codes.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.CallbackById {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onStart(int step) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(step);
                    // Flags of 0 block until the receiver's method returns; readException then
                    // rethrows any exception it reported back.
                    mRemote.transact(Stub.TRANSACTION_onStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Freed in finally so the pooled parcels go back even when the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSuccess(int step) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(step);
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAllSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is sent, matching the receiving case that reads
                    // nothing before calling onAllSuccess.
                    mRemote.transact(Stub.TRANSACTION_onAllSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailure(KPPException e) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag before the body, mirroring the read order in
                    // onTransact, so a null exception is sent as just the flag 0.
                    if (e != null) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
