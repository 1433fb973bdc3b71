/*
 * Carries four calls across a Binder link. getInstructionList and uploadInstructionResponseList
 * each pass a VIN string and a PreInstructionCallback2 binder for replies.
 * forwardInstructionSuccess has no arguments. forwardInstructionFailure sends an int code and a
 * description. Stub decodes each transaction by code and calls the local implementation. Proxy2
 * encodes the same calls for a remote binder, and asInterface chooses between them. The two halves
 * share DESCRIPTOR, the four codes and the exact order in which arguments are written and read.
 */
package app.kpp.ipc;

import java.util.List;

/**
 * App side of the pre-instruction sync.
 */
public interface StatusListener extends android.os.IInterface {
    void getInstructionList(String vin, PreInstructionCallback2 callback) throws android.os.RemoteException;

    void uploadInstructionResponseList(String vin, List<String> responses, PreInstructionCallback2 callback) throws android.os.RemoteException;

    void forwardInstructionSuccess() throws android.os.RemoteException;

    void forwardInstructionFailure(int code, String description) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.StatusListener {
        /**
         * Interface token checked on every incoming call; a mismatched string makes
         * enforceInterface throw a SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.PreInstructionInterface";

        /**
         * Codes 1 to 4 are shared by onTransact and the proxy. Reordering them on one side sends
         * calls to the wrong method.
         */
        static final int TRANSACTION_getInstructionList = 1;
        static final int TRANSACTION_uploadInstructionResponseList = 2;
        static final int TRANSACTION_forwardInstructionSuccess = 3;
        static final int TRANSACTION_forwardInstructionFailure = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.kpp.ipc.StatusListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.StatusListener))) {
                return ((app.kpp.ipc.StatusListener) iin);
            }
            // Returned when the binder is remote, so each method below costs a blocking round
            // trip.
            return new app.kpp.ipc.StatusListener.Stub.Proxy2(obj);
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
                case TRANSACTION_getInstructionList: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Turns the passed binder back into a usable callback: a proxy to the sender,
                    // the sender's own object, or null if none was sent.
                    PreInstructionCallback2 _arg1 = PreInstructionCallback2.Stub.asInterface(data.readStrongBinder());
                    this.getInstructionList(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_uploadInstructionResponseList: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Reads a count and then that many strings. A list written as null returns
                    // null, and an empty list returns an empty ArrayList.
                    List<String> _arg1 = data.createStringArrayList();
                    // Read last because the proxy writes the callback after the VIN and the list.
                    PreInstructionCallback2 _arg2 = PreInstructionCallback2.Stub.asInterface(data.readStrongBinder());
                    this.uploadInstructionResponseList(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_forwardInstructionSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token, so the call is made right after the check.
                    this.forwardInstructionSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_forwardInstructionFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int must be read before the string, matching the proxy's write order.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.forwardInstructionFailure(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.StatusListener {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void getInstructionList(String vin, PreInstructionCallback2 callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vin);
                    // Only the callback's binder crosses. A null callback is sent as a null
                    // binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_getInstructionList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void uploadInstructionResponseList(String vin, List<String> responses, PreInstructionCallback2 callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vin);
                    // Example: responses ["r1","r2"] travel as 2, "r1", "r2". A null list is
                    // encoded so the receiver sees null.
                    _data.writeStringList(responses);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_uploadInstructionResponseList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void forwardInstructionSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Blocks until the remote forwardInstructionSuccess returns, then any
                    // exception it recorded is rethrown by readException.
                    mRemote.transact(Stub.TRANSACTION_forwardInstructionSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void forwardInstructionFailure(int code, String description) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Example: forwardInstructionFailure(5, "x") writes the int 5 and then "x".
                    // onTransact reads them back in that order.
                    _data.writeInt(code);
                    _data.writeString(description);
                    mRemote.transact(Stub.TRANSACTION_forwardInstructionFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Released in finally so both pooled parcels return on every path, including a
                    // failed transact.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
