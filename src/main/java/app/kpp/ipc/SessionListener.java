/*
 * Sends one request across a Binder link: a CSR string together with a CertCallback binder for the
 * answer. Stub checks the token, reads the string and then the binder, and calls onDkdEnroll on
 * the local object. Proxy2 writes the same fields in the same order to a remote binder.
 * asInterface returns the local object for same-process callers and a proxy otherwise.
 */
package app.kpp.ipc;

/**
 * Asks the app to enrol a DKD certificate signing request.
 */
public interface SessionListener extends android.os.IInterface {
    void onDkdEnroll(String csr, CertCallback callback) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.SessionListener {
        /**
         * Both ends must carry this exact token, or enforceInterface throws a SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.DKDInterface";

        /**
         * The only method code; the proxy sends this same constant.
         */
        static final int TRANSACTION_onDkdEnroll = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.kpp.ipc.SessionListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.SessionListener))) {
                return ((app.kpp.ipc.SessionListener) iin);
            }
            return new app.kpp.ipc.SessionListener.Stub.Proxy2(obj);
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
                case TRANSACTION_onDkdEnroll: {
                    data.enforceInterface(DESCRIPTOR);
                    // The string is read before the binder because the proxy writes csr first. A
                    // null csr comes back as null.
                    String _arg0 = data.readString();
                    // Yields a proxy to the sender's callback, the callback object itself when
                    // both sides share a process, or null when no callback was sent.
                    CertCallback _arg1 = CertCallback.Stub.asInterface(data.readStrongBinder());
                    this.onDkdEnroll(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.SessionListener {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onDkdEnroll(String csr, CertCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order (string, then binder) must match the read order in onTransact.
                    _data.writeString(csr);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Synchronous: it waits for the remote onDkdEnroll to return, not for any
                    // certificate to arrive through the callback.
                    mRemote.transact(Stub.TRANSACTION_onDkdEnroll, _data, _reply, 0);
                    // Rethrows any exception the remote recorded.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
