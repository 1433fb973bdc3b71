/*
 * Carries one authenticator result across processes as a binder call. The Proxy packs the code and
 * two strings into a parcel under the interface descriptor. The Stub on the receiving side unpacks
 * them in the same order and calls its own onResult. asInterface chooses between the two, so a
 * caller in the Stub's own process gets the Stub itself and skips parceling.
 */
package app.uauth.remote;

/**
 * Binder interface for an authenticator result: status code, payload and message.
 */
public interface IResultListener extends android.os.IInterface {
    void onResult(int code, String data, String message) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.uauth.remote.IResultListener {
        /**
         * The Proxy writes this as the interface token and onTransact checks it with
         * enforceInterface, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "app.uauth.remote.IResultListener";

        static final int TRANSACTION_onResult = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object within its
            // own process, which is what asInterface tries first.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.uauth.remote.IResultListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.uauth.remote.IResultListener))) {
                return ((app.uauth.remote.IResultListener) iin);
            }
            return new app.uauth.remote.IResultListener.Stub.Proxy(obj);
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
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // Fields are read in the order the Proxy writes them: the int code, then data,
                    // then message. Changing one side alone shifts every later read.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    this.onResult(_arg0, _arg1, _arg2);
                    // Marks the reply as clean, so the Proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements app.uauth.remote.IResultListener {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(int code, String data, String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(data);
                    _data.writeString(message);
                    // Flags 0 makes this a two-way call that waits for onTransact to finish on the
                    // other side. readException then rethrows any exception that side reported.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels come from the pool and go back in finally, even when transact
                    // or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
