/*
 * Delivers BLE event notifications from one process to another. A caller holding a TaskListener
 * packs vin, state, code and description into a Parcel through Proxy2. The receiving Stub unpacks
 * them in the same order and runs its own onBleEvent. Stub.asInterface decides whether the caller
 * talks to the in-process object directly or through a proxy. Both ends must agree on the
 * descriptor and the transaction number.
 */
package app.kpp.ipc;

/**
 * BLE events: vin, State ordinal, error code and description (code 0 and null when none).
 */
public interface TaskListener extends android.os.IInterface {
    void onBleEvent(String vin, int state, int code, String description) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.TaskListener {
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.BleEventInterface";

        static final int TRANSACTION_onBleEvent = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder already lives in this process and
         * implements the interface, that object is returned, so calls skip parceling; otherwise a
         * Proxy2 wraps the binder.
         */
        public static app.kpp.ipc.TaskListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.TaskListener))) {
                return ((app.kpp.ipc.TaskListener) iin);
            }
            return new app.kpp.ipc.TaskListener.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's interface query with the descriptor, so a caller can
                // check which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onBleEvent: {
                    // Rejects a parcel whose interface token differs from the descriptor before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads must follow the proxy's write order exactly (string, int, int,
                    // string), or the fields are misread.
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    String _arg3 = data.readString();
                    this.onBleEvent(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.TaskListener {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onBleEvent(String vin, int state, int code, String description) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vin);
                    _data.writeInt(state);
                    _data.writeInt(code);
                    _data.writeString(description);
                    // Flag 0 makes this a blocking call that waits for the reply. readException
                    // rethrows any exception the receiver wrote, and the finally block returns
                    // both parcels to the pool even when transact throws.
                    mRemote.transact(Stub.TRANSACTION_onBleEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
