/*
 * Carries two requests from one process to another over Binder: fetch the key ids for a
 * certificate number, and fetch the keys for a chosen list of those ids. Neither method returns
 * data directly. Each passes a DkListListener binder, which the receiver turns back into a
 * callable object so it can deliver results to the caller. The caller calls the proxy that
 * asInterface returns; the receiver extends Stub, whose onTransact checks the token, reads the
 * string, the optional list and the listener, and then calls the matching method.
 */
package app.kpp.ipc;

import java.util.List;

/**
 * App side of the key list update: key ids, then keys, of a DKD certificate number.
 */
public interface DkListInterface extends android.os.IInterface {
    void downloadDkIdList(String certNo, DkListListener listener) throws android.os.RemoteException;

    void downloadDkList(String certNo, List<String> dkIds, DkListListener listener) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.DkListInterface {
        /**
         * Interface token checked by enforceInterface on every incoming call; both processes must
         * share it.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.DKListInterface";

        static final int TRANSACTION_downloadDkIdList = 1;
        static final int TRANSACTION_downloadDkList = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a null binder and the object itself for a binder in this process, so its
         * calls skip parceling; any other binder is wrapped in Proxy2.
         */
        public static app.kpp.ipc.DkListInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.DkListInterface))) {
                return ((app.kpp.ipc.DkListInterface) iin);
            }
            return new app.kpp.ipc.DkListInterface.Stub.Proxy2(obj);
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
                case TRANSACTION_downloadDkIdList: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // readStrongBinder gives null if the caller sent no listener, and asInterface
                    // then returns null. Otherwise the receiver gets the caller's own listener
                    // object when both sides share a process, or a proxy that calls back across
                    // processes.
                    DkListListener _arg1 = DkListListener.Stub.asInterface(data.readStrongBinder());
                    this.downloadDkIdList(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_downloadDkList: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // createStringArrayList gives null when the sender wrote a null list, so
                    // downloadDkList may receive null ids.
                    List<String> _arg1 = data.createStringArrayList();
                    // The listener binder is read last because the proxy writes it after the
                    // certificate number and the id list.
                    DkListListener _arg2 = DkListListener.Stub.asInterface(data.readStrongBinder());
                    this.downloadDkList(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any other code goes to Binder, which returns false for codes it does not
                    // know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.DkListInterface {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void downloadDkIdList(String certNo, DkListListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(certNo);
                    // Sends the listener's binder, not a copy of it, so the receiving side can
                    // call methods on this same listener later; a null listener is sent as a null
                    // binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Blocks until the receiver's downloadDkIdList returns, but results come back
                    // later through the listener rather than in this reply.
                    mRemote.transact(Stub.TRANSACTION_downloadDkIdList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void downloadDkList(String certNo, List<String> dkIds, DkListListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(certNo);
                    // The order certNo, dkIds, listener must match the reads in onTransact.
                    _data.writeStringList(dkIds);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_downloadDkList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels are released even when the
                    // transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
