/*
 * Binder interface that reports the progress of a pre-instruction run: a result map, step errors,
 * step info text and step failures. Stub dispatches each transaction to itself cast to
 * InstructionListCallback, so any concrete Stub must be of that type. onResult is two-way: after
 * the receiver handles the map, Stub writes it back after the exception header, and Proxy2 reads
 * it into the caller's map. The other three calls only send their arguments. Both sides must use
 * this DESCRIPTOR for enforceInterface to pass.
 */
package app.kpp.ipc;

import app.ble.session.InstructionListCallback;

public interface PreInstructionCallback2 extends android.os.IInterface {
    void onResult(java.util.Map map) throws android.os.RemoteException;

    void onStepError(int code, java.lang.String description) throws android.os.RemoteException;

    void onStepInfo(java.lang.String info) throws android.os.RemoteException;

    void onStepFailure(int code, java.lang.String description) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.PreInstructionCallback2 {
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.PreInstructionCallback";

        /**
         * Each method has a fixed code, but the numbering does not follow declaration order:
         * onStepFailure is 4 and onStepInfo is 3.
         */
        static final int TRANSACTION_onResult = 1;

        static final int TRANSACTION_onStepError = 2;

        static final int TRANSACTION_onStepFailure = 4;

        static final int TRANSACTION_onStepInfo = 3;

        /**
         * attachInterface lets queryLocalInterface return this object for callers in the same
         * process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object for a binder in this process, and
         * otherwise a Proxy2 around the remote binder.
         */
        public static app.kpp.ipc.PreInstructionCallback2 asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.PreInstructionCallback2))) {
                return ((app.kpp.ipc.PreInstructionCallback2) iin);
            }
            return new app.kpp.ipc.PreInstructionCallback2.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // A descriptor query is answered with DESCRIPTOR and needs no token check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.HashMap _arg0;
                    // Map values are rebuilt with this class's loader, so any Parcelable inside
                    // the map must be loadable from it.
                    java.lang.ClassLoader cl = this.getClass().getClassLoader();
                    _arg0 = data.readHashMap(cl);
                    ((InstructionListCallback) this).onResult(_arg0);
                    reply.writeNoException();
                    // The map is written after the exception header, which is the order Proxy2
                    // reads it in: readException first, then readMap.
                    reply.writeMap(_arg0);
                    return true;
                }
                case TRANSACTION_onStepError: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Read order matches Proxy2's write order: the int code, then the description.
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    ((InstructionListCallback) this).onStepError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStepInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // A single string argument; a null written by the proxy is read back as null.
                    _arg0 = data.readString();
                    ((InstructionListCallback) this).onStepInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStepFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Same layout as onStepError: the code, then the description.
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    ((InstructionListCallback) this).onStepFailure(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside 1 to 4 are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.PreInstructionCallback2 {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(java.util.Map map) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeMap flattens each key and value; a value type Parcel cannot write makes
                    // this call throw before anything is sent.
                    _data.writeMap(map);
                    // Flag 0 makes this call block until the receiver has run onResult and written
                    // its reply.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    _reply.readException();
                    java.lang.ClassLoader cl = this.getClass().getClassLoader();
                    // Entries from the reply are put into the caller's own map, so the caller sees
                    // the values the receiver wrote back.
                    _reply.readMap(map, cl);
                } finally {
                    // Both parcels are recycled in finally, including when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStepError(int code, java.lang.String description) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    // The code is written before the description; onTransact reads them in the
                    // same order.
                    _data.writeString(description);
                    mRemote.transact(Stub.TRANSACTION_onStepError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStepInfo(java.lang.String info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(info);
                    // A blocking call with one string argument and no return data beyond the
                    // exception header.
                    mRemote.transact(Stub.TRANSACTION_onStepInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStepFailure(int code, java.lang.String description) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(description);
                    // Same layout as onStepError but under code 4, so the receiver treats it as a
                    // separate failure callback.
                    mRemote.transact(Stub.TRANSACTION_onStepFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
