/*
 * Binder interface that carries an NFC signing result: the signed bytes on success, or a
 * KPPException on failure. Stub receives transactions and dispatches them to itself cast to
 * SignCallback, so any concrete Stub must also implement SignCallback. asInterface returns the
 * local object or wraps a remote binder in Proxy2. Proxy2 writes the same layout and makes a
 * blocking call.
 */
package app.kpp.ipc;

import app.card.sign.SignCallback;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public interface NfcSignCallback extends android.os.IInterface {
    void onSignSuccess(byte[] data) throws android.os.RemoteException;

    void onSignFailure(KPPException e) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.NfcSignCallback {
        private static final String DESCRIPTOR = "com.fennetix.kppsdkv2.NfcSignCallback";

        /**
         * These codes must match the values Proxy2 sends for each method.
         */
        static final int TRANSACTION_onSignFailure = 2;

        static final int TRANSACTION_onSignSuccess = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder from this process gives the local object without any
         * parceling.
         */
        public static app.kpp.ipc.NfcSignCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.NfcSignCallback))) {
                return ((app.kpp.ipc.NfcSignCallback) iin);
            }
            return new app.kpp.ipc.NfcSignCallback.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // A descriptor query is answered without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSignSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // createByteArray reads the length-prefixed array written by writeByteArray;
                    // an array written as null is read back as null.
                    _arg0 = data.createByteArray();
                    ((SignCallback) this).onSignSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSignFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    KPPException _arg0;
                    // A leading int marks presence: 0 means the exception is null, and any other
                    // value means a parcelled exception follows, rebuilt by KPPException.CREATOR.
                    if ((0 != data.readInt())) {
                        _arg0 = KPPException.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    ((SignCallback) this).onSignFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.NfcSignCallback {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSignSuccess(byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    // A blocking call; an exception written by the receiver is rethrown by
                    // readException on the next line.
                    mRemote.transact(Stub.TRANSACTION_onSignSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSignFailure(KPPException e) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the exception, or only 0 for null, matching the
                    // presence check in onTransact.
                    if ((e != null)) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onSignFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Parcels are recycled in finally whether or not the transaction succeeds.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
