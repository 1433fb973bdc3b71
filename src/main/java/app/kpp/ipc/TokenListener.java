/*
 * Reports the result of BLE initialisation back across processes as either a success with no data
 * or a failure with a code and description. The calling side uses Stub.asInterface to get either
 * the local object or a Proxy2. Proxy2 turns each call into a Parcel sent over the binder. On the
 * receiving side, Stub.onTransact matches the transaction number and calls the same-named method
 * on the concrete subclass.
 */
package app.kpp.ipc;

/**
 * Result of initBle.
 */
public interface TokenListener extends android.os.IInterface {
    void onInitSuccess() throws android.os.RemoteException;

    void onInitFailure(int code, String description) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.TokenListener {
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.KPPBleInitCallback";

        static final int TRANSACTION_onInitSuccess = 1;
        static final int TRANSACTION_onInitFailure = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when it is local and of this type.
         * Otherwise it returns a Proxy2, whose calls all go through the binder.
         */
        public static app.kpp.ipc.TokenListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.TokenListener))) {
                return ((app.kpp.ipc.TokenListener) iin);
            }
            return new app.kpp.ipc.TokenListener.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Lets a caller ask which interface this binder implements; the reply holds
                    // only the descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onInitSuccess: {
                    // onInitSuccess carries nothing but the interface token, so checking it is all
                    // that is read from the parcel.
                    data.enforceInterface(DESCRIPTOR);
                    this.onInitSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onInitFailure: {
                    // The token check comes first; a parcel built for another interface throws
                    // here and the callback never runs.
                    data.enforceInterface(DESCRIPTOR);
                    // The code is read before the description because the proxy writes them in
                    // that order; swapping either side breaks the call.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.onInitFailure(_arg0, _arg1);
                    // Writing the no-exception marker lets the proxy's readException return
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Stands in for a listener living in another process; every method serialises its
         * arguments and forwards them through mRemote.
         */
        private static class Proxy2 implements app.kpp.ipc.TokenListener {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onInitSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Blocks until the receiver's onTransact has finished, since flag 0 requests a
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_onInitSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onInitFailure(int code, String description) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Parameter order here defines the wire layout that onTransact reads back.
                    _data.writeInt(code);
                    _data.writeString(description);
                    mRemote.transact(Stub.TRANSACTION_onInitFailure, _data, _reply, 0);
                    // Rethrows on this side any exception the receiving side reported in the
                    // reply.
                    _reply.readException();
                } finally {
                    // Runs whether or not transact succeeds, so pooled parcels are always
                    // returned.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
