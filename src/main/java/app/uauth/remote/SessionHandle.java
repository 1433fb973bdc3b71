/*
 * Defines the seven calls made on the app-side authenticator and the binder plumbing that carries
 * them. A caller holding a remote binder gets a Proxy, which writes the interface token and the
 * arguments into a parcel and sends it under the matching transaction code. In the receiving
 * process, the Stub's onTransact checks the token, reads the arguments back in the same order and
 * calls the implementation. isEnabled and isSupported return a boolean in the reply. The other
 * five return nothing and deliver their outcome through the IResultListener binder sent along with
 * the call.
 */
package app.uauth.remote;

import com.fennetix.uauth.RemoteAuthenticatorType;

/**
 * Binder interface of the app-side authenticator (RemoteAuthenticator) that the key service calls
 * through RemoteAuthenticatorProxy. Results come back through IResultListener; enrollment reports
 * code 0 for true.
 */
public interface SessionHandle extends android.os.IInterface {
    void enroll(String userName, int[] types, IResultListener listener) throws android.os.RemoteException;

    void updateEnrollment(String userName, int[] types, IResultListener listener) throws android.os.RemoteException;

    boolean isEnabled(RemoteAuthenticatorType type, int mode) throws android.os.RemoteException;

    boolean isSupported(RemoteAuthenticatorType type, int mode) throws android.os.RemoteException;

    void bindAuthenticator(String userName, String data, int mode, RemoteAuthenticatorType type, IResultListener listener) throws android.os.RemoteException;

    void authenticate(String data, int mode, RemoteAuthenticatorType type, IResultListener listener) throws android.os.RemoteException;

    void queryStatus(int mode, IResultListener listener) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.uauth.remote.SessionHandle {
        /**
         * The Proxy writes this as the token in start and onTransact enforces it, so both ends
         * must carry the same string.
         */
        private static final String DESCRIPTOR = "app.uauth.remote.SessionHandle";

        /**
         * The codes run from 1 to 7 without gaps. The range check in onTransact uses the first and
         * the last, so a code added past queryStatus falls outside it unless that check changes
         * too.
         */
        static final int TRANSACTION_enroll = 1;
        static final int TRANSACTION_updateEnrollment = 2;
        static final int TRANSACTION_isEnabled = 3;
        static final int TRANSACTION_isSupported = 4;
        static final int TRANSACTION_bindAuthenticator = 5;
        static final int TRANSACTION_authenticate = 6;
        static final int TRANSACTION_queryStatus = 7;

        public Stub() {
            // Registering the descriptor lets asInterface return this object itself when caller
            // and Stub share a process, so those calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.uauth.remote.SessionHandle asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.uauth.remote.SessionHandle))) {
                return ((app.uauth.remote.SessionHandle) iin);
            }
            return new app.uauth.remote.SessionHandle.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        // A type is sent as a presence int (1 or 0) followed by the parcelable.
        static RemoteAuthenticatorType readType(android.os.Parcel data) {
            // Any nonzero marker counts as present, not only 1. A zero marker means nothing else
            // was written for the type, so no parcelable fields are consumed.
            return 0 != data.readInt() ? RemoteAuthenticatorType.CREATOR.createFromParcel(data) : null;
        }

        static void writeType(android.os.Parcel data, RemoteAuthenticatorType type) {
            // A null type is still sent, as the single 0 marker, so the reader can tell it apart
            // from a present one.
            if (type != null) {
                data.writeInt(1);
                type.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The descriptor query is answered before any token check, since that transaction
            // carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 7 get Binder's default handling before enforceInterface, so they
            // are never checked against this descriptor.
            if (code < TRANSACTION_enroll || code > TRANSACTION_queryStatus) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token names another descriptor, before
            // any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_enroll:
                    // Reads the name, then the int array, then the listener binder. asInterface
                    // turns that binder into an IResultListener Proxy, into the local Stub when
                    // the listener lives in this process, or into null when a null binder was
                    // sent.
                    this.enroll(data.readString(), data.createIntArray(), IResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_updateEnrollment:
                    this.updateEnrollment(data.readString(), data.createIntArray(), IResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_isEnabled: {
                    // readType runs before readInt because the Proxy writes the type first and the
                    // mode second.
                    boolean _result = this.isEnabled(readType(data), data.readInt());
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true; the Proxy treats any nonzero
                    // value as true.
                    reply.writeInt(_result ? 1 : 0);
                    break;
                }
                case TRANSACTION_isSupported: {
                    boolean _result = this.isSupported(readType(data), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    break;
                }
                case TRANSACTION_bindAuthenticator:
                    // Java evaluates these arguments left to right, which keeps the reads in the
                    // Proxy's write order: userName, data, mode, type, then listener.
                    this.bindAuthenticator(data.readString(), data.readString(), data.readInt(), readType(data),
                            IResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_authenticate:
                    this.authenticate(data.readString(), data.readInt(), readType(data),
                            IResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                default:
                    // After the range check, only code 7 can reach default, so it is handled as
                    // queryStatus.
                    this.queryStatus(data.readInt(), IResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
            }
            // Returning true reports each code from 1 to 7 as handled once its method returned.
            return true;
        }

        private static class Proxy implements app.uauth.remote.SessionHandle {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Each call starts from a fresh pooled parcel with the token first. call recycles that
             * parcel, so it must not be used after call returns.
             */
            android.os.Parcel start() {
                android.os.Parcel _data = android.os.Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                return _data;
            }

            // Sends the call and returns the reply's int (0 when the call returns nothing).
            int call(int code, android.os.Parcel _data, boolean hasResult) throws android.os.RemoteException {
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // Flags 0 keeps the transaction two-way: the caller blocks until the Stub has
                    // run the method and written the reply.
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    // Void methods pass hasResult as false and get 0, which they ignore. The two
                    // queries read the 1 or 0 that the Stub wrote after the no-exception marker.
                    return hasResult ? _reply.readInt() : 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            static android.os.IBinder binder(IResultListener listener) {
                // A null listener goes out as a null binder, which the Stub's asInterface turns
                // back into null.
                return listener != null ? listener.asBinder() : null;
            }

            @Override
            public void enroll(String userName, int[] types, IResultListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = start();
                _data.writeString(userName);
                _data.writeIntArray(types);
                _data.writeStrongBinder(binder(listener));
                // The returned 0 is ignored; the enroll outcome comes through the listener's
                // onResult, not through this reply.
                call(Stub.TRANSACTION_enroll, _data, false);
            }

            @Override
            public void updateEnrollment(String userName, int[] types, IResultListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = start();
                _data.writeString(userName);
                _data.writeIntArray(types);
                _data.writeStrongBinder(binder(listener));
                call(Stub.TRANSACTION_updateEnrollment, _data, false);
            }

            @Override
            public boolean isEnabled(RemoteAuthenticatorType type, int mode) throws android.os.RemoteException {
                android.os.Parcel _data = start();
                writeType(_data, type);
                _data.writeInt(mode);
                // A reply int of 1 gives true and 0 gives false.
                return 0 != call(Stub.TRANSACTION_isEnabled, _data, true);
            }

            @Override
            public boolean isSupported(RemoteAuthenticatorType type, int mode) throws android.os.RemoteException {
                android.os.Parcel _data = start();
                writeType(_data, type);
                _data.writeInt(mode);
                return 0 != call(Stub.TRANSACTION_isSupported, _data, true);
            }

            @Override
            public void bindAuthenticator(String userName, String data, int mode, RemoteAuthenticatorType type, IResultListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = start();
                // These writes must stay in step with the reads in the bindAuthenticator case of
                // onTransact: userName, data, mode, type, then listener binder.
                _data.writeString(userName);
                _data.writeString(data);
                _data.writeInt(mode);
                writeType(_data, type);
                _data.writeStrongBinder(binder(listener));
                call(Stub.TRANSACTION_bindAuthenticator, _data, false);
            }

            @Override
            public void authenticate(String data, int mode, RemoteAuthenticatorType type, IResultListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = start();
                // The order here is data, mode, type, listener, matching the reads in the
                // authenticate case.
                _data.writeString(data);
                _data.writeInt(mode);
                writeType(_data, type);
                _data.writeStrongBinder(binder(listener));
                call(Stub.TRANSACTION_authenticate, _data, false);
            }

            @Override
            public void queryStatus(int mode, IResultListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = start();
                _data.writeInt(mode);
                _data.writeStrongBinder(binder(listener));
                // As with the other void calls, the status comes back through the listener rather
                // than in this reply.
                call(Stub.TRANSACTION_queryStatus, _data, false);
            }
        }
    }
}
