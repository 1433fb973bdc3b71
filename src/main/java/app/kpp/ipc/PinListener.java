/*
 * Reports the outcome of a disconnect across a Binder link: onDisconnected on success, onError
 * with an optional KPPException on failure. Stub receives transactions and turns each code back
 * into a method call. Proxy2 writes the token and arguments and sends them to a remote binder.
 * Both halves share DESCRIPTOR and the two codes, so they must change together.
 */
package app.kpp.ipc;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Outcome of a disconnect by VIN.
 */
public interface PinListener extends android.os.IInterface {
    void onError(KPPException e) throws android.os.RemoteException;

    void onDisconnected() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.PinListener {
        /**
         * Token checked by enforceInterface on every incoming call. A sender holding another
         * string causes a SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.DisconnectCallback";

        /**
         * In this interface onError takes code 1 and onDisconnected takes code 2; the proxy must
         * send the same numbers.
         */
        static final int TRANSACTION_onError = 1;
        static final int TRANSACTION_onDisconnected = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.kpp.ipc.PinListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.PinListener))) {
                return ((app.kpp.ipc.PinListener) iin);
            }
            // A proxy is returned when queryLocalInterface finds nothing in this process.
            return new app.kpp.ipc.PinListener.Stub.Proxy2(obj);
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
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the null flag before any exception body. A 0 leaves the argument null
                    // and reads nothing more.
                    KPPException _arg0 = (0 != data.readInt()) ? KPPException.CREATOR.createFromParcel(data) : null;
                    this.onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDisconnected: {
                    data.enforceInterface(DESCRIPTOR);
                    // Carries no arguments, so only the interface token is checked before the
                    // call.
                    this.onDisconnected();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.PinListener {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onError(KPPException e) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 plus the exception's fields when e is present, or a lone 0 when it
                    // is null, matching the reader in onTransact.
                    if (e != null) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    // Rethrows an exception recorded by the remote side. Otherwise the call ends
                    // normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDisconnected() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this call wait for the remote onDisconnected to return.
                    mRemote.transact(Stub.TRANSACTION_onDisconnected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels are returned on every path.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
