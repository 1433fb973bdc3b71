/*
 * Defines a cross-process call contract over Android Binder: the interface lists the operations,
 * Stub receives incoming transactions and dispatches them to a subclass's implementation, and
 * Proxy2 turns each call a client makes into a parcel sent to a remote binder. Clients get an
 * implementation through Stub.asInterface, which returns the local Stub when caller and service
 * share a process and otherwise wraps the binder in Proxy2. For each method, Proxy2 writes the
 * interface token and the arguments in a fixed order, transacts under that method's code, then
 * reads any exception and the result. onTransact reads the same fields in the same order and
 * writes the reply in the shape the proxy expects. The descriptor string and the transaction codes
 * are the state both sides share, so a change to argument order, argument types or numbering has
 * to reach both sides together.
 */
package app.kpp.ipc;

import app.uauth.remote.SessionHandle;
import com.fennetix.uauth.RemoteAuthenticatorType;
import java.util.List;

/**
 * Binder interface of KPPService (server side: app.kpp.wakeup.ServiceBinder2). KPPManager,
 * BleWakeUpService, the HCE connection and the card applet call it.
 */
public interface KppManager extends android.os.IInterface {
    /**
     * Both arguments cross the process boundary as binder objects rather than copied values, so
     * the service receives handles it can call back into; a null argument is sent as a null
     * binder.
     */
    void bindSession(SessionHandle session, SessionKey key) throws android.os.RemoteException;

    /**
     * The type argument is flattened behind a presence flag: 1 followed by its parcel form, or 0
     * alone when it is null, so the implementation may receive null. The boolean result travels as
     * an int, where 0 means false.
     */
    boolean isAuthenticatorEnabled(RemoteAuthenticatorType type) throws android.os.RemoteException;

    /**
     * The three strings are written in the order vin, mac, name and read back in that order;
     * because all three are strings, arguments swapped at a call site are not caught by the
     * compiler or by the parcel.
     */
    void updateEntry(String vin, String mac, String name) throws android.os.RemoteException;

    /**
     * Sends one string and gets a byte array back through writeByteArray and createByteArray, so a
     * null array from the service reaches the caller as null rather than as an empty array.
     */
    byte[] loadBlob(String challenge) throws android.os.RemoteException;

    /**
     * The listener is passed as a binder, so the service holds a live reference into the caller's
     * process and not a copy.
     */
    void registerStatusListener(StatusListener listener) throws android.os.RemoteException;

    /**
     * The reply carries a single string read with readString, so the caller can receive null if
     * the service returns null.
     */
    String getSdkVersion() throws android.os.RemoteException;

    /**
     * The result crosses as an int, with 0 mapped to false and any other value to true.
     */
    boolean isReady() throws android.os.RemoteException;

    /**
     * Same reply shape as isReady: one int turned back into a boolean.
     */
    boolean isSupported() throws android.os.RemoteException;

    /**
     * Same boolean-as-int reply shape as isReady and isSupported, under its own transaction code.
     */
    boolean isInitialized() throws android.os.RemoteException;

    /**
     * Only the interface token is sent; the reply is one string that may be null.
     */
    String getProviderName() throws android.os.RemoteException;

    /**
     * Same request and reply shape as getProviderName, told apart on the wire only by its
     * transaction code.
     */
    String getSessionToken() throws android.os.RemoteException;

    /**
     * No arguments are sent; the boolean result is decoded from an int in the reply.
     */
    boolean isLocked() throws android.os.RemoteException;

    /**
     * The argument crosses as a binder; a null argument is written as a null binder.
     */
    void registerKeyListener(DkListInterface dkListInterface) throws android.os.RemoteException;

    /**
     * Carries no arguments; because the call is synchronous, it returns only once the service's
     * release has finished or thrown.
     */
    void release() throws android.os.RemoteException;

    /**
     * Registers a binder-backed listener; a null listener is sent as a null binder.
     */
    void registerTaskListener(TaskListener listener) throws android.os.RemoteException;

    /**
     * Passes a DkListUpdateListener binder to the service, using the same one-binder request shape
     * as the other single-listener registrations.
     */
    void registerPolicyListener(DkListUpdateListener listener) throws android.os.RemoteException;

    /**
     * Sends only the callback binder; whatever the service does with it happens behind this one
     * synchronous call.
     */
    void initBle(TokenListener callback) throws android.os.RemoteException;

    /**
     * The byte array is written before the callback binder, and the receiving side reads them in
     * that same order; a null array stays null.
     */
    void submitData(byte[] data, BlobCallback callback) throws android.os.RemoteException;

    /**
     * The string array goes through writeStringArray and createStringArray, which keep null and
     * element order; it is written before the callback binder.
     */
    void requestPermissions(String[] certs, PermissionCallback callback) throws android.os.RemoteException;

    /**
     * Writes the vin string first and the listener binder second.
     */
    void registerPinListener(String vin, PinListener listener) throws android.os.RemoteException;

    /**
     * Uses the same presence-flag encoding for the type as isAuthenticatorEnabled and the same
     * boolean-as-int reply.
     */
    boolean isAuthenticatorSupported(RemoteAuthenticatorType type) throws android.os.RemoteException;

    /**
     * Three values are written in order: the flagged type, enable as the int 1 or 0, and the
     * listener binder.
     */
    void setAuthenticatorEnabled(RemoteAuthenticatorType type, boolean enable, AuthenticatorListener listener) throws android.os.RemoteException;

    /**
     * Has the same vin-then-binder shape as registerFileCallback; on the wire the two differ only
     * in their transaction codes, 23 here and 32 there.
     */
    void unregisterFileCallback(String vin, FileCallback callback) throws android.os.RemoteException;

    /**
     * Writes the vin string, then the listener binder.
     */
    void registerMessageListener(String vin, MessageListener listener) throws android.os.RemoteException;

    /**
     * A single-binder request with no reply payload beyond the exception header.
     */
    void registerAuthStateListener(AuthStateListener listener) throws android.os.RemoteException;

    /**
     * A single-binder request; the service gets the listener as a binder reference.
     */
    void registerSessionListener(SessionListener listener) throws android.os.RemoteException;

    /**
     * Sends one string and expects no result, only the exception header.
     */
    void removeKey(String userId) throws android.os.RemoteException;

    /**
     * The result list is sent with writeStringList and rebuilt with createStringArrayList, which
     * keeps element order, and a null list arrives as null.
     */
    List<String> listNames(String vin) throws android.os.RemoteException;

    /**
     * The single boolean is written as the int 1 or 0.
     */
    void setDebugMode(boolean autoConnect) throws android.os.RemoteException;

    /**
     * Writes two strings and an int in that order; the boolean result comes back as an int.
     */
    boolean verifyCode(String userId, String mobile, int type) throws android.os.RemoteException;

    /**
     * The array is sent with writeStringArray, so null and empty arrays both survive the trip as
     * they were.
     */
    void removeItems(String[] vins) throws android.os.RemoteException;

    /**
     * Counterpart of unregisterFileCallback, with the same vin-then-binder layout under
     * transaction code 32.
     */
    void registerFileCallback(String vin, FileCallback callback) throws android.os.RemoteException;

    /**
     * Eight arguments are written in a fixed order: a string, three longs, a string, two ints and
     * a binder. The three longs sit next to each other, so swapping beginTime, endTime and
     * permission at a call site compiles and transmits without any error.
     */
    void recordEvent(String vin, long beginTime, long endTime, long permission, String mobile, int times, int authType, EventRecorder recorder) throws android.os.RemoteException;

    /**
     * The int is written before the callback binder.
     */
    void registerCallbackWithId(int step, CallbackById callback) throws android.os.RemoteException;

    /**
     * Writes a string, an int and the notifier binder in that order.
     */
    void registerNotifier(String id, int authType, Notifier notifier) throws android.os.RemoteException;

    /**
     * Sends two strings, vin then result, and returns no value.
     */
    void removeEntry(String vin, String result) throws android.os.RemoteException;

    /**
     * Sends only the interface token; returns once the service's reset has run.
     */
    void reset() throws android.os.RemoteException;

    /**
     * The parameter named data holds a string, not a parcel; the proxy keeps its outgoing parcel
     * in _data, so the two names don't clash.
     */
    void registerDataListener(String data, NfcSignCallback callback) throws android.os.RemoteException;

    /**
     * Writes two strings and then the callback binder.
     */
    void registerRequestListener(String userId, String mobile, LoginCallback callback) throws android.os.RemoteException;

    /**
     * A call with no arguments and no result beyond the exception header.
     */
    void clearListeners() throws android.os.RemoteException;

    /**
     * A single-binder registration like the other listener methods.
     */
    void registerNotifyListener(NotifyListener listener) throws android.os.RemoteException;

    /**
     * Returns one string through readString, which may be null.
     */
    String getSdkName() throws android.os.RemoteException;

    /**
     * Sends the listener as a binder; a null listener becomes a null binder.
     */
    void registerEventListener(EventListener listener) throws android.os.RemoteException;

    /**
     * The last method of the contract, carried by the highest transaction code, 44.
     */
    void registerAuthListener(AuthListener listener) throws android.os.RemoteException;

    /**
     * A service extends Stub and implements the interface methods; incoming calls land in
     * onTransact, which decodes each one and invokes those methods on this object.
     */
    public static abstract class Stub extends android.os.Binder implements app.kpp.ipc.KppManager {
        /**
         * This token is written by every proxy call and checked on every incoming call. It differs
         * from this interface's Java package, so renaming it to match the package would make each
         * token check against existing peers fail.
         */
        private static final java.lang.String DESCRIPTOR = "com.fennetix.kppsdkv2.KppManager";

        /**
         * Transaction codes run from 1 to 44, one per method, starting at the value of
         * IBinder.FIRST_CALL_TRANSACTION. Proxy2 sends them and onTransact switches on them, and a
         * peer built separately has to use the same numbers, so inserting or reordering a method
         * shifts every later code.
         */
        static final int TRANSACTION_bindSession = 1;
        static final int TRANSACTION_isAuthenticatorEnabled = 2;
        static final int TRANSACTION_updateEntry = 3;
        static final int TRANSACTION_loadBlob = 4;
        static final int TRANSACTION_registerStatusListener = 5;
        static final int TRANSACTION_getSdkVersion = 6;
        static final int TRANSACTION_isReady = 7;
        static final int TRANSACTION_isSupported = 8;
        static final int TRANSACTION_isInitialized = 9;
        static final int TRANSACTION_getProviderName = 10;
        static final int TRANSACTION_getSessionToken = 11;
        static final int TRANSACTION_isLocked = 12;
        static final int TRANSACTION_registerKeyListener = 13;
        static final int TRANSACTION_release = 14;
        static final int TRANSACTION_registerTaskListener = 15;
        static final int TRANSACTION_registerPolicyListener = 16;
        static final int TRANSACTION_initBle = 17;
        static final int TRANSACTION_submitData = 18;
        static final int TRANSACTION_requestPermissions = 19;
        /**
         * Codes are fixed per method name rather than grouped by purpose, so related calls can sit
         * far apart in the numbering.
         */
        static final int TRANSACTION_registerPinListener = 20;
        static final int TRANSACTION_isAuthenticatorSupported = 21;
        static final int TRANSACTION_setAuthenticatorEnabled = 22;
        static final int TRANSACTION_unregisterFileCallback = 23;
        static final int TRANSACTION_registerMessageListener = 24;
        static final int TRANSACTION_registerAuthStateListener = 25;
        static final int TRANSACTION_registerSessionListener = 26;
        static final int TRANSACTION_removeKey = 27;
        static final int TRANSACTION_listNames = 28;
        static final int TRANSACTION_setDebugMode = 29;
        static final int TRANSACTION_verifyCode = 30;
        static final int TRANSACTION_removeItems = 31;
        /**
         * Paired with TRANSACTION_unregisterFileCallback at 23; the two file-callback operations
         * are told apart only by these numbers.
         */
        static final int TRANSACTION_registerFileCallback = 32;
        static final int TRANSACTION_recordEvent = 33;
        static final int TRANSACTION_registerCallbackWithId = 34;
        static final int TRANSACTION_registerNotifier = 35;
        static final int TRANSACTION_removeEntry = 36;
        static final int TRANSACTION_reset = 37;
        static final int TRANSACTION_registerDataListener = 38;
        static final int TRANSACTION_registerRequestListener = 39;
        static final int TRANSACTION_clearListeners = 40;
        static final int TRANSACTION_registerNotifyListener = 41;
        static final int TRANSACTION_getSdkName = 42;
        static final int TRANSACTION_registerEventListener = 43;
        /**
         * Highest code in use; onTransact passes any higher value to the default branch.
         */
        static final int TRANSACTION_registerAuthListener = 44;

        /**
         * attachInterface stores this object under DESCRIPTOR, which is what lets
         * queryLocalInterface find it when a caller in the same process asks asInterface for it.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into a usable interface: null gives null, a binder from this process
         * gives the Stub itself, and any other binder gives a new Proxy2. Each remote call builds
         * a fresh wrapper, so two results for one binder are different objects; compare asBinder()
         * values to check identity.
         */
        public static app.kpp.ipc.KppManager asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns non-null only when the binder lives in this process and
            // has DESCRIPTOR attached. Calls then go straight to the implementation without
            // parceling, so arrays and lists are shared by reference instead of copied.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps an object attached under the same descriptor but not
            // implementing this interface from being cast; such an object falls through to the
            // proxy path.
            if (((iin != null) && (iin instanceof app.kpp.ipc.KppManager))) {
                return ((app.kpp.ipc.KppManager) iin);
            }
            // A binder from another process, or one with no local object under DESCRIPTOR, is
            // wrapped so every call is marshalled through transact.
            return new app.kpp.ipc.KppManager.Stub.Proxy2(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the Binder, so it returns this, unlike Proxy2, which returns the
            // remote binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR; this case reads no
                // token because the query carries none.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_bindSession: {
                    // enforceInterface throws SecurityException when the first value is not the
                    // DESCRIPTOR token, so a parcel meant for another interface is rejected before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The session binder is read first and the key second, matching the proxy's
                    // writes; reversing either side would hand each argument to the wrong type's
                    // asInterface.
                    SessionHandle _arg0 = SessionHandle.Stub.asInterface(data.readStrongBinder());
                    SessionKey _arg1 = SessionKey.Stub.asInterface(data.readStrongBinder());
                    this.bindSession(_arg0, _arg1);
                    // The reply header has to come before any result, because the proxy calls
                    // readException first and only then reads the payload.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isAuthenticatorEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag: 0 yields null without touching the parcel further,
                    // and anything else means a RemoteAuthenticatorType follows and is built by
                    // its CREATOR.
                    RemoteAuthenticatorType _arg0 = (0 != data.readInt()) ? RemoteAuthenticatorType.CREATOR.createFromParcel(data) : null;
                    boolean _result = this.isAuthenticatorEnabled(_arg0);
                    reply.writeNoException();
                    // The boolean is encoded as 1 or 0, which the proxy turns back with a not-zero
                    // test.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    // The three strings are read in the order vin, mac, name, the same order in
                    // which Proxy2.updateEntry writes them.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    this.updateEntry(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_loadBlob: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    byte[] _result = this.loadBlob(_arg0);
                    reply.writeNoException();
                    // Written with writeByteArray, so a null result goes out as a null marker and
                    // the proxy's createByteArray returns null.
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_registerStatusListener: {
                    data.enforceInterface(DESCRIPTOR);
                    StatusListener _arg0 = StatusListener.Stub.asInterface(data.readStrongBinder());
                    this.registerStatusListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSdkVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    // The result goes out after the exception header, where the proxy's readString
                    // expects it.
                    String _result = this.getSdkVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isReady: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSupported: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isSupported();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isInitialized: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isInitialized();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getProviderName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getProviderName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSessionToken: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSessionToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isLocked: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isLocked();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registerKeyListener: {
                    data.enforceInterface(DESCRIPTOR);
                    DkListInterface _arg0 = DkListInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerKeyListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_release: {
                    data.enforceInterface(DESCRIPTOR);
                    // The call carries no arguments, so the token check is the only read before
                    // the implementation runs.
                    this.release();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerTaskListener: {
                    data.enforceInterface(DESCRIPTOR);
                    TaskListener _arg0 = TaskListener.Stub.asInterface(data.readStrongBinder());
                    this.registerTaskListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerPolicyListener: {
                    data.enforceInterface(DESCRIPTOR);
                    DkListUpdateListener _arg0 = DkListUpdateListener.Stub.asInterface(data.readStrongBinder());
                    this.registerPolicyListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_initBle: {
                    data.enforceInterface(DESCRIPTOR);
                    TokenListener _arg0 = TokenListener.Stub.asInterface(data.readStrongBinder());
                    this.initBle(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_submitData: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray gives a new array owned by this call, or null if the caller
                    // passed null.
                    byte[] _arg0 = data.createByteArray();
                    BlobCallback _arg1 = BlobCallback.Stub.asInterface(data.readStrongBinder());
                    this.submitData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestPermissions: {
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArray rebuilds the certificate array in order; a null array from
                    // the caller comes back as null.
                    String[] _arg0 = data.createStringArray();
                    PermissionCallback _arg1 = PermissionCallback.Stub.asInterface(data.readStrongBinder());
                    this.requestPermissions(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerPinListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    PinListener _arg1 = PinListener.Stub.asInterface(data.readStrongBinder());
                    this.registerPinListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isAuthenticatorSupported: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same presence-flag decoding as in isAuthenticatorEnabled, so this
                    // implementation can also receive null.
                    RemoteAuthenticatorType _arg0 = (0 != data.readInt()) ? RemoteAuthenticatorType.CREATOR.createFromParcel(data) : null;
                    boolean _result = this.isAuthenticatorSupported(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAuthenticatorEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // The type's flag and body are read before the enable flag; the proxy writes
                    // them in that order, so both reads line up.
                    RemoteAuthenticatorType _arg0 = (0 != data.readInt()) ? RemoteAuthenticatorType.CREATOR.createFromParcel(data) : null;
                    // Any non-zero int counts as true, the inverse of the proxy's 1-or-0 encoding.
                    boolean _arg1 = (0 != data.readInt());
                    AuthenticatorListener _arg2 = AuthenticatorListener.Stub.asInterface(data.readStrongBinder());
                    this.setAuthenticatorEnabled(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterFileCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    FileCallback _arg1 = FileCallback.Stub.asInterface(data.readStrongBinder());
                    // Hands the implementation whatever asInterface builds from the incoming
                    // binder; matching it against an earlier registration is up to the
                    // implementation.
                    this.unregisterFileCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerMessageListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    MessageListener _arg1 = MessageListener.Stub.asInterface(data.readStrongBinder());
                    this.registerMessageListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerAuthStateListener: {
                    data.enforceInterface(DESCRIPTOR);
                    AuthStateListener _arg0 = AuthStateListener.Stub.asInterface(data.readStrongBinder());
                    this.registerAuthStateListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerSessionListener: {
                    data.enforceInterface(DESCRIPTOR);
                    SessionListener _arg0 = SessionListener.Stub.asInterface(data.readStrongBinder());
                    this.registerSessionListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeKey: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.removeKey(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_listNames: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // The list can be null or empty; both are passed to writeStringList unchanged.
                    List<String> _result = this.listNames(_arg0);
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_setDebugMode: {
                    data.enforceInterface(DESCRIPTOR);
                    // Decodes the boolean that Proxy2.setDebugMode wrote as 1 or 0.
                    boolean _arg0 = (0 != data.readInt());
                    this.setDebugMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_verifyCode: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // The int is read after the two strings, the last of the three values the
                    // proxy writes.
                    int _arg2 = data.readInt();
                    boolean _result = this.verifyCode(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_removeItems: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null array from the caller arrives here as null, so the implementation
                    // needs to handle it.
                    String[] _arg0 = data.createStringArray();
                    this.removeItems(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerFileCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    FileCallback _arg1 = FileCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerFileCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_recordEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    // The reads follow the proxy's write order exactly: string, long, long, long,
                    // string, int, int, binder; dropping or moving one read shifts every value
                    // after it.
                    String _arg0 = data.readString();
                    long _arg1 = data.readLong();
                    long _arg2 = data.readLong();
                    long _arg3 = data.readLong();
                    String _arg4 = data.readString();
                    int _arg5 = data.readInt();
                    int _arg6 = data.readInt();
                    // The recorder binder is last in the parcel, so it is read only after all
                    // seven plain values.
                    EventRecorder _arg7 = EventRecorder.Stub.asInterface(data.readStrongBinder());
                    this.recordEvent(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallbackWithId: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int comes before the callback binder, as Proxy2.registerCallbackWithId
                    // writes them.
                    int _arg0 = data.readInt();
                    CallbackById _arg1 = CallbackById.Stub.asInterface(data.readStrongBinder());
                    this.registerCallbackWithId(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerNotifier: {
                    data.enforceInterface(DESCRIPTOR);
                    // String, int and binder are read in that order for registerNotifier.
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    Notifier _arg2 = Notifier.Stub.asInterface(data.readStrongBinder());
                    this.registerNotifier(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.removeEntry(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    this.reset();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerDataListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The first string is the value the proxy's data parameter held, read before
                    // the callback binder.
                    String _arg0 = data.readString();
                    NfcSignCallback _arg1 = NfcSignCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerDataListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerRequestListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Two strings, then the LoginCallback binder.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    LoginCallback _arg2 = LoginCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerRequestListener(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clearListeners: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token, so the implementation is called at once.
                    this.clearListeners();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerNotifyListener: {
                    data.enforceInterface(DESCRIPTOR);
                    NotifyListener _arg0 = NotifyListener.Stub.asInterface(data.readStrongBinder());
                    this.registerNotifyListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSdkName: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same reply layout as getSdkVersion: the exception header, then one string.
                    String _result = this.getSdkName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_registerEventListener: {
                    data.enforceInterface(DESCRIPTOR);
                    EventListener _arg0 = EventListener.Stub.asInterface(data.readStrongBinder());
                    this.registerEventListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerAuthListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Final dispatch case; its code is the highest one defined above.
                    AuthListener _arg0 = AuthListener.Stub.asInterface(data.readStrongBinder());
                    this.registerAuthListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Codes not listed go to Binder.onTransact, which serves framework-level codes and
                // returns false for the rest, making the caller's transact report the call as not
                // handled.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy2 implements app.kpp.ipc.KppManager {
            /**
             * The only state Proxy2 keeps; every call is sent through this binder, and its
             * asBinder returns it.
             */
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the wrapped binder, so passing it back into Stub.asInterface yields a
                // new Proxy2 over the same remote object.
                return mRemote;
            }

            @Override
            public void bindSession(SessionHandle session, SessionKey key) throws android.os.RemoteException {
                // Both parcels come from the platform pool and are returned in the finally block,
                // so they are released even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token has to be the first value written, since onTransact's
                    // enforceInterface reads it before anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null argument is written as a null binder instead of throwing on the
                    // asBinder call.
                    _data.writeStrongBinder(session != null ? session.asBinder() : null);
                    _data.writeStrongBinder(key != null ? key.asBinder() : null);
                    // Flag 0 makes the call synchronous, so the calling thread waits until the
                    // service's onTransact has finished. transact throws RemoteException when the
                    // binder's process has gone away.
                    mRemote.transact(Stub.TRANSACTION_bindSession, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply, so a failure on the
                    // service side surfaces here as an exception rather than as a missing result.
                    _reply.readException();
                } finally {
                    // Once recycled, a parcel can be reused elsewhere, which is why every result
                    // is read inside the try block before this point.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAuthenticatorEnabled(RemoteAuthenticatorType type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag that onTransact checks before reading a
                    // RemoteAuthenticatorType; the second argument 0 to writeToParcel sets no
                    // write flags.
                    if (type != null) {
                        _data.writeInt(1);
                        type.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_isAuthenticatorEnabled, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int is read as true, mirroring the 1-or-0 written by
                    // onTransact.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updateEntry(String vin, String mac, String name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order of these three writes must match the three readString calls in the
                    // updateEntry case.
                    _data.writeString(vin);
                    _data.writeString(mac);
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_updateEntry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] loadBlob(String challenge) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(challenge);
                    mRemote.transact(Stub.TRANSACTION_loadBlob, _data, _reply, 0);
                    _reply.readException();
                    // Reading happens before the finally block recycles the reply; a null array
                    // written by the service comes back as null.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerStatusListener(StatusListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerStatusListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSdkVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSdkVersion, _data, _reply, 0);
                    _reply.readException();
                    // The string has to be copied out here, before the reply parcel goes back to
                    // the pool.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isReady() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0);
                    _reply.readException();
                    // Same not-zero decoding as the other boolean replies.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupported() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSupported, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isInitialized() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isInitialized, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getProviderName() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getProviderName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSessionToken() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSessionToken, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLocked() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLocked, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerKeyListener(DkListInterface dkListInterface) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null argument is written as a null binder rather than failing on asBinder.
                    _data.writeStrongBinder(dkListInterface != null ? dkListInterface.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerKeyListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void release() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token; the request holds only the token.
                    mRemote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerTaskListener(TaskListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerTaskListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerPolicyListener(DkListUpdateListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerPolicyListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void initBle(TokenListener callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The callback is sent as a binder so the service can call into this process
                    // later; no value is returned here.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_initBle, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void submitData(byte[] data, BlobCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The byte array is written before the callback binder, matching the read
                    // order in onTransact.
                    _data.writeByteArray(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_submitData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestPermissions(String[] certs, PermissionCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringArray records the length, or a null marker, so the receiver
                    // rebuilds the same array.
                    _data.writeStringArray(certs);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_requestPermissions, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerPinListener(String vin, PinListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vin);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerPinListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAuthenticatorSupported(RemoteAuthenticatorType type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag written here tells onTransact whether a RemoteAuthenticatorType
                    // body follows.
                    if (type != null) {
                        _data.writeInt(1);
                        type.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_isAuthenticatorSupported, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAuthenticatorEnabled(RemoteAuthenticatorType type, boolean enable, AuthenticatorListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (type != null) {
                        _data.writeInt(1);
                        type.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The boolean goes after the type's flag and body and before the listener
                    // binder.
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setAuthenticatorEnabled, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterFileCallback(String vin, FileCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vin);
                    // Sent exactly like the registering call except for the transaction code; what
                    // the service matches on is outside this proxy.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unregisterFileCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerMessageListener(String vin, MessageListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vin);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerMessageListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerAuthStateListener(AuthStateListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerAuthStateListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerSessionListener(SessionListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerSessionListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeKey(String userId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    mRemote.transact(Stub.TRANSACTION_removeKey, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<String> listNames(String vin) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vin);
                    mRemote.transact(Stub.TRANSACTION_listNames, _data, _reply, 0);
                    _reply.readException();
                    // createStringArrayList builds a new list owned by the caller; a null list
                    // from the service stays null.
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setDebugMode(boolean autoConnect) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The parameter named autoConnect is sent as 1 or 0, the only value in the
                    // request.
                    _data.writeInt(autoConnect ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDebugMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean verifyCode(String userId, String mobile, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeString(mobile);
                    // The int is written after both strings, the order onTransact reads them.
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_verifyCode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void removeItems(String[] vins) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The whole array is written at once, or a null marker when it is null.
                    _data.writeStringArray(vins);
                    mRemote.transact(Stub.TRANSACTION_removeItems, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerFileCallback(String vin, FileCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(vin);
                    // Same vin-then-binder layout as unregisterFileCallback, under code 32.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerFileCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void recordEvent(String vin, long beginTime, long endTime, long permission, String mobile, int times, int authType, EventRecorder recorder) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The eight writes have to keep this order (string, three longs, string, two
                    // ints, binder) to line up with the reads in the recordEvent case.
                    _data.writeString(vin);
                    _data.writeLong(beginTime);
                    _data.writeLong(endTime);
                    _data.writeLong(permission);
                    _data.writeString(mobile);
                    _data.writeInt(times);
                    _data.writeInt(authType);
                    // The recorder is last; a null recorder is written as a null binder.
                    _data.writeStrongBinder(recorder != null ? recorder.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_recordEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallbackWithId(int step, CallbackById callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int comes before the callback binder, matching the read order in
                    // onTransact.
                    _data.writeInt(step);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerCallbackWithId, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerNotifier(String id, int authType, Notifier notifier) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // String, int and binder are written in the order onTransact reads them.
                    _data.writeString(id);
                    _data.writeInt(authType);
                    _data.writeStrongBinder(notifier != null ? notifier.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerNotifier, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeEntry(String vin, String result) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Two strings in a fixed order; swapping vin and result at a call site would
                    // go unnoticed here.
                    _data.writeString(vin);
                    _data.writeString(result);
                    mRemote.transact(Stub.TRANSACTION_removeEntry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reset() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the call waits for the service's reset to return.
                    mRemote.transact(Stub.TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerDataListener(String data, NfcSignCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the data parameter, a string, into the outgoing parcel _data; the two
                    // names refer to different objects.
                    _data.writeString(data);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerRequestListener(String userId, String mobile, LoginCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The two strings come before the callback binder, in the order onTransact
                    // reads them.
                    _data.writeString(userId);
                    _data.writeString(mobile);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerRequestListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void clearListeners() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments; the reply carries only the exception header.
                    mRemote.transact(Stub.TRANSACTION_clearListeners, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerNotifyListener(NotifyListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is written as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerNotifyListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSdkName() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSdkName, _data, _reply, 0);
                    _reply.readException();
                    // The string is read before the finally block returns the reply parcel to the
                    // pool.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerEventListener(EventListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Passes the listener as a binder reference, as the other registrations do.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerEventListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerAuthListener(AuthListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Uses the highest transaction code; the reply holds only the exception
                    // header.
                    mRemote.transact(Stub.TRANSACTION_registerAuthListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
