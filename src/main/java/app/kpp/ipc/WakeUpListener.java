/*
 * Exposes a set of commands from one process to another: storing vehicle and device id lists,
 * storing user details, reading a state value, clearing devices, stopping a scan, handling an
 * event for one id, and registering an authentication callback. Callers obtain the interface
 * through Stub.asInterface and then talk either to the local object or to Proxy2, which writes
 * each call into a Parcel. On the receiving side, onTransact reads the Parcel, dispatches on the
 * transaction number and calls the concrete implementation. getState is the only call that returns
 * data. setAuthenticator passes a binder object rather than plain values.
 */
package app.kpp.ipc;

/**
 * Binder of BleWakeUpService: the vins to scan for, the user to log in again, scan control.
 */
public interface WakeUpListener extends android.os.IInterface {
    void saveVids(String[] vids) throws android.os.RemoteException;

    void saveDevices(String[] deviceIds) throws android.os.RemoteException;

    void saveUser(String userId, String mobile) throws android.os.RemoteException;

    int getState() throws android.os.RemoteException;

    void clearDevices() throws android.os.RemoteException;

    void stopScan2() throws android.os.RemoteException;

    void handleEvent(String vid) throws android.os.RemoteException;

    void setAuthenticator(AuthStateListener callback) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.WakeUpListener {
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.WakeUpListener";

        /**
         * Each code must be the same in the proxy and the stub; a mismatch routes a call to the
         * wrong method or to the default branch.
         */
        static final int TRANSACTION_saveVids = 1;
        static final int TRANSACTION_saveDevices = 2;
        static final int TRANSACTION_saveUser = 3;
        static final int TRANSACTION_getState = 4;
        static final int TRANSACTION_clearDevices = 5;
        static final int TRANSACTION_stopScan2 = 6;
        static final int TRANSACTION_handleEvent = 7;
        static final int TRANSACTION_setAuthenticator = 8;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local binder that implements this interface is returned as
         * is; any other binder is wrapped in a Proxy2.
         */
        public static app.kpp.ipc.WakeUpListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.WakeUpListener))) {
                return ((app.kpp.ipc.WakeUpListener) iin);
            }
            return new app.kpp.ipc.WakeUpListener.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Replies to the framework's descriptor query without touching the
                    // implementation.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_saveVids: {
                    // Every branch checks the interface token before reading arguments, so a
                    // parcel meant for another interface fails here.
                    data.enforceInterface(DESCRIPTOR);
                    // A null array written by the proxy comes back as null rather than as an empty
                    // array, so implementations must accept null.
                    String[] _arg0 = data.createStringArray();
                    this.saveVids(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_saveDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] _arg0 = data.createStringArray();
                    this.saveDevices(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_saveUser: {
                    data.enforceInterface(DESCRIPTOR);
                    // userId is read before mobile, matching the proxy's write order; the two
                    // strings cannot be told apart on the wire.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.saveUser(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getState: {
                    data.enforceInterface(DESCRIPTOR);
                    // Only getState returns data: the no-exception marker is written first and the
                    // int after it, which is the order the proxy reads them.
                    int _result = this.getState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_clearDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    this.clearDevices();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopScan2: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopScan2();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_handleEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.handleEvent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAuthenticator: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is turned back into an
                    // AuthStateListener. A null binder yields null, and a binder from another
                    // process yields a proxy.
                    AuthStateListener _arg0 = AuthStateListener.Stub.asInterface(data.readStrongBinder());
                    this.setAuthenticator(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling instead of reaching the
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side view of a remote implementation; each method writes its arguments, blocks on
         * transact and then checks the reply for an exception.
         */
        private static class Proxy2 implements app.kpp.ipc.WakeUpListener {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void saveVids(String[] vids) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringArray also accepts null, which the stub reads back as a null
                    // array.
                    _data.writeStringArray(vids);
                    mRemote.transact(Stub.TRANSACTION_saveVids, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveDevices(String[] deviceIds) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(deviceIds);
                    mRemote.transact(Stub.TRANSACTION_saveDevices, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveUser(String userId, String mobile) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeString(mobile);
                    // Flag 0 makes the call synchronous, so saveUser returns only after the remote
                    // side has handled it.
                    mRemote.transact(Stub.TRANSACTION_saveUser, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // _result is set only inside try. If transact or readException throws, the method
                // exits with that exception after the parcels are recycled, so the return is
                // reached only with a value read from the reply.
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getState, _data, _reply, 0);
                    _reply.readException();
                    // Must come after readException, because the stub writes the exception marker
                    // ahead of the int.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void clearDevices() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Carries only the interface token; the remote implementation decides what
                    // clearing means.
                    mRemote.transact(Stub.TRANSACTION_clearDevices, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopScan2() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Another argument-free call that still waits for the remote side to finish.
                    mRemote.transact(Stub.TRANSACTION_stopScan2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void handleEvent(String vid) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null vid is written as a null string and read back as null.
                    _data.writeString(vid);
                    mRemote.transact(Stub.TRANSACTION_handleEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAuthenticator(AuthStateListener callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Passing the binder lets the receiving process call back into this one's
                    // AuthStateListener.
                    mRemote.transact(Stub.TRANSACTION_setAuthenticator, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
