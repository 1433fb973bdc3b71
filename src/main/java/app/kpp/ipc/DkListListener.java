/*
 * Carries the results of two list requests across a Binder boundary: a list of identifiers and a
 * list of full entries, each with a success callback and a failure callback. A caller holding an
 * IBinder gets an implementation from Stub.asInterface. In the same process that is the receiver's
 * own Stub object; otherwise it is a Proxy2 that flattens each call into a Parcel and sends it
 * with transact. On the receiving side Stub.onTransact checks the interface token, reads the
 * arguments back in the order the proxy wrote them, and calls the matching method of the subclass.
 */
package app.kpp.ipc;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import java.util.List;

/**
 * Answer of the app to a key id or key download.
 */
public interface DkListListener extends android.os.IInterface {
    void onGetDkIdListSuccess(List<String> ids) throws android.os.RemoteException;

    void onGetDkIdListFailure(KPPException e) throws android.os.RemoteException;

    void onGetDkListSuccess(List<String> dks) throws android.os.RemoteException;

    void onGetDkListFailure(KPPException e) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.DkListListener {
        /**
         * Interface token that every proxy call writes first and that enforceInterface checks; it
         * is also the answer to INTERFACE_TRANSACTION. A peer that uses a different string fails
         * each call with a SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.DKListCallback";

        /**
         * Codes start at 1, the value of FIRST_CALL_TRANSACTION. Proxy2 sends these constants and
         * onTransact switches on the same ones, so renumbering one side alone routes calls to the
         * wrong method.
         */
        static final int TRANSACTION_onGetDkIdListSuccess = 1;
        static final int TRANSACTION_onGetDkIdListFailure = 2;
        static final int TRANSACTION_onGetDkListSuccess = 3;
        static final int TRANSACTION_onGetDkListFailure = 4;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns this
            // object and asInterface can skip the proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static app.kpp.ipc.DkListListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when obj is a local Binder that attached this descriptor. The
            // instanceof check also rejects an object of another type registered under the same
            // string.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.kpp.ipc.DkListListener))) {
                return ((app.kpp.ipc.DkListListener) iin);
            }
            // A remote binder gets wrapped, so each later call is marshalled through Proxy2.
            return new app.kpp.ipc.DkListListener.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the standard descriptor query, so a caller can learn which interface
                    // this binder implements without calling any method.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onGetDkIdListSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the length-prefixed list written by writeStringList. A null list is
                    // sent as length -1 and comes back as null; an empty list comes back as an
                    // empty ArrayList.
                    List<String> _arg0 = data.createStringArrayList();
                    this.onGetDkIdListSuccess(_arg0);
                    // Written only after the listener has returned normally, so the proxy's
                    // readException sees no error.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onGetDkIdListFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is a presence marker written by the proxy: 1 means a
                    // parcelled KPPException follows, 0 means the listener is called with null.
                    KPPException _arg0 = (0 != data.readInt()) ? KPPException.CREATOR.createFromParcel(data) : null;
                    this.onGetDkIdListFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onGetDkListSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _arg0 = data.createStringArrayList();
                    this.onGetDkListSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onGetDkListFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    KPPException _arg0 = (0 != data.readInt()) ? KPPException.CREATOR.createFromParcel(data) : null;
                    this.onGetDkListFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes, including the platform's own, go to Binder, which returns false
                    // for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.DkListListener {
            /**
             * Remote binder that every call of this proxy is sent through; asBinder hands it back.
             */
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGetDkIdListSuccess(List<String> ids) throws android.os.RemoteException {
                // Both parcels come from a shared pool. The finally block returns them even when
                // transact or readException throws, so none leak on failure.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(ids);
                    // Flag 0 makes the call synchronous: this thread blocks until the receiver's
                    // onTransact has run and filled _reply.
                    mRemote.transact(Stub.TRANSACTION_onGetDkIdListSuccess, _data, _reply, 0);
                    // Rethrows an exception that the receiving side recorded in the reply; after
                    // writeNoException it returns quietly.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onGetDkIdListFailure(KPPException e) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence marker that the stub reads before it decides whether to
                    // unparcel a KPPException; e itself is written with flags 0.
                    if (e != null) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onGetDkIdListFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onGetDkListSuccess(List<String> dks) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(dks);
                    mRemote.transact(Stub.TRANSACTION_onGetDkListSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onGetDkListFailure(KPPException e) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (e != null) {
                        _data.writeInt(1);
                        e.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onGetDkListFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
