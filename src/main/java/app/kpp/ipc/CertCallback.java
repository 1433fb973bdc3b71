/*
 * Returns a certificate request's outcome from one process to another over Binder. One method
 * carries a string array of root CAs, one carries a single certificate string, and two carry an
 * int code with a description for errors. The caller calls the proxy that asInterface returns; the
 * receiver extends Stub, whose onTransact checks the token, reads the arguments and calls the
 * method that matches the transaction code. onError and onFailure send the same kind of payload,
 * so only their codes tell them apart.
 */
package app.kpp.ipc;

/**
 * Answer to a root-CA or DKD certificate request: the vid (root CA) list or its error, the
 * enrolled certificate or its error.
 */
public interface CertCallback extends android.os.IInterface {
    void onVidList(String[] rootCAs) throws android.os.RemoteException;

    void onError(int code, String description) throws android.os.RemoteException;

    void onCertReceived(String cert) throws android.os.RemoteException;

    void onFailure(int code, String description) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.CertCallback {
        /**
         * Token that must match on both sides; enforceInterface throws on a mismatch instead of
         * dispatching.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.RootCACallback";

        /**
         * Codes 2 and 4 both carry an int and a string, so swapping them would still parse but
         * would call the wrong method.
         */
        static final int TRANSACTION_onVidList = 1;
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onCertReceived = 3;
        static final int TRANSACTION_onFailure = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this process is returned directly as the object, so its calls skip
         * parceling; a remote one is wrapped in Proxy2, and null gives null.
         */
        public static app.kpp.ipc.CertCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.CertCallback))) {
                return ((app.kpp.ipc.CertCallback) iin);
            }
            return new app.kpp.ipc.CertCallback.Stub.Proxy2(obj);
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
                case TRANSACTION_onVidList: {
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArray gives null when the sender wrote a null array, so
                    // onVidList must accept null as well as an empty array.
                    String[] _arg0 = data.createStringArray();
                    this.onVidList(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int code is read before the description; reversing the order on either
                    // side would misread both values.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCertReceived: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null certificate string is carried through and arrives as null.
                    String _arg0 = data.readString();
                    this.onCertReceived(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.onFailure(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.CertCallback {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onVidList(String[] rootCAs) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(rootCAs);
                    // Flags of 0 make the call block until onVidList returns on the other side;
                    // readException rethrows any exception it reported.
                    mRemote.transact(Stub.TRANSACTION_onVidList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    // The finally block returns both pooled parcels even when the transaction or
                    // readException throws.
                    _data.recycle();
                }
            }

            @Override
            public void onError(int code, String description) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same payload as onFailure, written in the same order; only the transaction
                    // code tells the receiver which method to call.
                    _data.writeInt(code);
                    _data.writeString(description);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCertReceived(String cert) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cert);
                    mRemote.transact(Stub.TRANSACTION_onCertReceived, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailure(int code, String description) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int is written before the string, matching the read order in the
                    // onFailure case of onTransact.
                    _data.writeInt(code);
                    _data.writeString(description);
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
