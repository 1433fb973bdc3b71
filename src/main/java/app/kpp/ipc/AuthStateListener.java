/*
 * Binder interface for the service's log output. Each of the seven methods sends a tag and a
 * message string, one method per log level plus a plain log. On the receiving side,
 * Stub.onTransact checks the interface token, reads the two strings in order and calls the
 * matching method. Proxy2, which asInterface returns for a binder in another process, writes them
 * in the same way and waits for the reply. Both sides must agree on the descriptor, the codes, and
 * the tag-then-message order.
 */
package app.kpp.ipc;

/**
 * Log sink of the service, forwarded to the app's LogInterface.
 */
public interface AuthStateListener extends android.os.IInterface {
    void log(String tag, String message) throws android.os.RemoteException;

    void logAssertMessage(String tag, String message) throws android.os.RemoteException;

    void logDebugMessage(String tag, String message) throws android.os.RemoteException;

    void logErrorMessage(String tag, String message) throws android.os.RemoteException;

    void logInfoMessage(String tag, String message) throws android.os.RemoteException;

    void logVerboseMessage(String tag, String message) throws android.os.RemoteException;

    void logWarnMessage(String tag, String message) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.AuthStateListener {
        /**
         * Token written first by every proxy call and checked by enforceInterface before any
         * argument is read; it is also the answer to INTERFACE_TRANSACTION.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.LogInterface";

        /**
         * Codes 1 to 7 follow the method order above; changing one on only one side routes log
         * calls to the wrong level.
         */
        static final int TRANSACTION_log = 1;
        static final int TRANSACTION_logAssertMessage = 2;
        static final int TRANSACTION_logDebugMessage = 3;
        static final int TRANSACTION_logErrorMessage = 4;
        static final int TRANSACTION_logInfoMessage = 5;
        static final int TRANSACTION_logVerboseMessage = 6;
        static final int TRANSACTION_logWarnMessage = 7;

        /**
         * attachInterface lets queryLocalInterface find this object, so asInterface hands it back
         * directly in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.kpp.ipc.AuthStateListener asInterface(android.os.IBinder obj) {
            // A null binder gives a null listener rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The cast is made only when the local object implements this interface; otherwise a
            // proxy is built.
            if (((iin != null) && (iin instanceof app.kpp.ipc.AuthStateListener))) {
                return ((app.kpp.ipc.AuthStateListener) iin);
            }
            return new app.kpp.ipc.AuthStateListener.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case reads the arguments in the order the proxy wrote them, tag first and then
            // message; swapping them on one side would log the message as the tag.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_log: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString yields null when the proxy wrote a null tag or message, and that
                    // null is passed on as is.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.log(_arg0, _arg1);
                    // writeNoException is what the proxy's readException expects after a normal
                    // return.
                    reply.writeNoException();
                    return true;
                }
                // Code 2 carries the same two strings as log and is routed to logAssertMessage.
                case TRANSACTION_logAssertMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.logAssertMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 3 goes to logDebugMessage; the parcel layout is the same as for every other
                // level.
                case TRANSACTION_logDebugMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.logDebugMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 4 goes to logErrorMessage.
                case TRANSACTION_logErrorMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.logErrorMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 5 goes to logInfoMessage.
                case TRANSACTION_logInfoMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.logInfoMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 6 goes to logVerboseMessage.
                case TRANSACTION_logVerboseMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.logVerboseMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 7 goes to logWarnMessage.
                case TRANSACTION_logWarnMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.logWarnMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes fall back to Binder.onTransact, which handles the framework's
                    // own codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.AuthStateListener {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void log(String tag, String message) throws android.os.RemoteException {
                // Parcels come from the framework's pool and must be recycled exactly once; the
                // finally block does this whether or not transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeString(message);
                    // Flags 0 make this a two-way call: the caller waits until the receiver's
                    // method returns, so a slow log sink delays the thread that logs.
                    mRemote.transact(Stub.TRANSACTION_log, _data, _reply, 0);
                    // Rethrows an exception the receiver wrote into the reply; a normal reply
                    // holds only the no-exception marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void logAssertMessage(String tag, String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeString(message);
                    // Same layout as log, sent under code 2 so the receiver dispatches it to
                    // logAssertMessage.
                    mRemote.transact(Stub.TRANSACTION_logAssertMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void logDebugMessage(String tag, String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeString(message);
                    // Sent under code 3; the receiver reads tag then message, as in every other
                    // method.
                    mRemote.transact(Stub.TRANSACTION_logDebugMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void logErrorMessage(String tag, String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeString(message);
                    // Sent under code 4, which the receiver routes to logErrorMessage.
                    mRemote.transact(Stub.TRANSACTION_logErrorMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void logInfoMessage(String tag, String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeString(message);
                    // Sent under code 5, which the receiver routes to logInfoMessage.
                    mRemote.transact(Stub.TRANSACTION_logInfoMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void logVerboseMessage(String tag, String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeString(message);
                    // Sent under code 6, which the receiver routes to logVerboseMessage.
                    mRemote.transact(Stub.TRANSACTION_logVerboseMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void logWarnMessage(String tag, String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeString(message);
                    // Sent under code 7, which the receiver routes to logWarnMessage.
                    mRemote.transact(Stub.TRANSACTION_logWarnMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
