/*
 * Serves a remote binder interface by forwarding each call to the owning KPPService and its parts:
 * the auth manager in connectionManager, the BLE connector in bleManager, the car operation
 * session in sessionManager, eventHandler, keyStore, and the ApduReader preference helper. Several
 * BLE entry points first check that serialExecutor has finished and that connectionManager reports
 * a ready session. When those checks fail, they report through the caller's listener or
 * notifyBleEvent instead of throwing. All state lives in the service, the BleConfig.Holder
 * singleton and shared preferences, so every client of this binder reads and overwrites the same
 * listeners and stored JSON.
 */
package app.kpp.wakeup;

import app.kpp.ble.core.BleConfig;
import app.kpp.ble.core.config.ConnectParams;
import app.kpp.ble.core.scan.BleScanner;
import app.util.hex.HexUtil;
import app.kpp.ipc.AuthListener;
import app.kpp.ipc.AuthStateListener;
import app.kpp.ipc.AuthenticatorListener;
import app.kpp.ipc.BlobCallback;
import app.kpp.ipc.CallbackById;
import app.kpp.ipc.DkListInterface;
import app.kpp.ipc.DkListUpdateListener;
import app.kpp.ipc.EventListener;
import app.kpp.ipc.EventRecorder;
import app.kpp.ipc.FileCallback;
import app.kpp.ipc.KppManager;
import app.kpp.ipc.LoginCallback;
import app.kpp.ipc.MessageListener;
import app.kpp.ipc.NfcSignCallback;
import app.kpp.ipc.Notifier;
import app.kpp.ipc.NotifyListener;
import app.kpp.ipc.PermissionCallback;
import app.kpp.ipc.PinListener;
import app.kpp.ipc.SessionKey;
import app.kpp.ipc.SessionListener;
import app.kpp.ipc.StatusListener;
import app.kpp.ipc.TaskListener;
import app.kpp.ipc.TokenListener;
import app.ble.session.AuthManager;
import app.ble.session.AuthTask;
import app.ble.session.AuthType;
import app.ble.session.BleConnector;
import app.ble.session.CarOpSession;
import app.ble.session.BleConnectionManager;
import app.ble.session.OpFailureHandler;
import app.ble.session.OpResponseHandler;
import app.ble.session.RemoteServiceConnection;
import app.kpp.ipc.session.SkEndOperation;
import app.ble.session.SwitchableLogger;
import app.kpp.vehicle.callback.BleEventRemoteAdapter;
import promise.Promise;
import promise.SerialLock;
import app.uauth.remote.AuthenticatorManager;
import app.uauth.remote.RemoteAuthenticatorProxy;
import app.uauth.remote.SessionHandle;
import app.storage.local.prefs.ApduReader;
import kpp.nfc.wake.store.NfcWakePrefs;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.dkfjava.utils.KppException;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.BleWakeUpService;
import com.fennetix.kppsdkv2.service.KPPService;
import com.fennetix.uauth.RemoteAuthenticatorType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceBinder2 extends KppManager.Stub {
    /**
     * The service that every method reads and changes; it is set once in the constructor.
     */
    public final KPPService kppService;

    public ServiceBinder2(KPPService service) {
        this.kppService = service;
    }

    /**
     * Installs the remote authenticator, then resolves or runs an AuthTask so that SetTokenStep
     * receives the session key on success and FailureStep receives it on rejection.
     */
    @Override
    public void bindSession(SessionHandle session, SessionKey key) {
        // Installs a new proxy unless an authenticator session already exists and the incoming
        // handle is null. A null handle therefore never replaces a working session, but a first
        // call with null still installs a proxy that wraps null.
        if (!(KPPService.getSession(this.kppService) != null && session == null)) {
            KPPService.setRemoteAuthenticator(this.kppService, new RemoteAuthenticatorProxy(session, KPPService.getBleClient(this.kppService)));
        }
        AuthManager manager = this.kppService.connectionManager;
        AuthenticatorManager authenticatorManager = KPPService.getSession(this.kppService);
        Promise promise;
        // When the session is ready, the auth task runs against the authenticator just read back.
        // Otherwise that authenticator is only stored on kppClient and an already resolved promise
        // is used, so SetTokenStep still runs in both branches.
        if (manager.isSessionReady()) {
            promise = new Promise<>(new AuthTask(manager, authenticatorManager));
        } else {
            manager.kppClient = authenticatorManager;
            promise = Promise.resolve(null);
        }
        promise.chain(new SetTokenStep(this, key), new FailureStep(this, key));
    }

    /**
     * Splits the type code through AuthType into authenticator type and scene, then queries
     * kppClient, which bindSession assigns when the session is not ready.
     */
    @Override
    public boolean isAuthenticatorEnabled(RemoteAuthenticatorType remoteAuthenticatorType) throws RemoteException {
        AuthType authType = new AuthType(remoteAuthenticatorType.getTypeCode());
        return this.kppService.connectionManager.kppClient.isEnabled(authType.getAuthenticatorType(), authType.getScene());
    }

    /**
     * Does nothing but log when the serial executor has not finished. When it has finished but no
     * session is ready, it logs and raises CONNECT_FAIL for the VIN with the "sdk not login"
     * error. Otherwise it routes the device by suffix: with connected VIN "ABC", "ABC2" goes to
     * onSlaveDeviceFound and "ABC4" goes to onDeviceFound.
     */
    @Override
    public void updateEntry(String vin, String mac, String name) throws RemoteException {
        if (!this.kppService.serialExecutor.isFinished()) {
            this.kppService.logger.logErrorMessage(KPPService.TAG, "sdk not init");
        } else if (!this.kppService.connectionManager.isSessionReady()) {
            this.kppService.logger.logErrorMessage(KPPService.TAG, "dkd not init");
            this.kppService.notifyBleEvent(vin, BleEventInterface.State.CONNECT_FAIL, new KPPException(1001002, "sdk not login"));
        } else {
            String connectedVin = this.kppService.bleManager.getConnectedVin();
            // The connected VIN followed by 1, 2 or 3 is handled as a slave device
            if (vin.equals(connectedVin + "1") || vin.equals(connectedVin + "2") || vin.equals(connectedVin + "3")) {
                this.kppService.bleManager.onSlaveDeviceFound(vin, mac, name);
            } else {
                this.kppService.bleManager.onDeviceFound(vin, mac, name);
            }
        }
    }

    /**
     * Returns null instead of throwing in these cases: no logged-in user, no NFC auth type, no
     * stored hash for authType.toKey(), or a KppException from the certify call. The hex hash is
     * decoded to bytes and the challenge is encoded with the platform default charset before the
     * call. The elapsed milliseconds are logged at error level.
     */
    @Override
    public byte[] loadBlob(String challenge) throws RemoteException {
        if (KPPService.getUserId(this.kppService) == null) {
            this.kppService.logger.logErrorMessage(KPPService.TAG, "getNfcCertifyData fail: not login sdk");
            return null;
        }
        try {
            AuthType authType = this.kppService.keyStore.getNfcAuthInfo();
            if (authType == null) {
                this.kppService.logger.logErrorMessage(KPPService.TAG, "getNfcCertifyData fail: getNfcAuthType fail");
                return null;
            }
            this.kppService.logger.logErrorMessage(KPPService.TAG, "authType: " + authType.toKey());
            String dkdHash = this.kppService.keyStore.getHashForAuthType(authType.toKey());
            this.kppService.logger.logErrorMessage(KPPService.TAG, "dkdHash: " + dkdHash);
            if (dkdHash == null) {
                this.kppService.logger.logErrorMessage(KPPService.TAG, "getNfcCertifyData fail: dkdHash is null");
                return null;
            }
            long startTime = System.currentTimeMillis();
            byte[] cerData = DkfBase.reqCertifyVehicle(HexUtil.fromHex(dkdHash.toCharArray()), challenge.getBytes());
            this.kppService.logger.logErrorMessage(KPPService.TAG, "certifyVehicleReq time: " + (System.currentTimeMillis() - startTime));
            return cerData;
        } catch (KppException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the listener, resets the pending instruction, then arms timeoutTask to fire after
     * 600000 ms (ten minutes). A timeout that is already pending is removed first, so repeated
     * registrations restart the timer instead of stacking callbacks.
     */
    @Override
    public void registerStatusListener(StatusListener statusListener) throws RemoteException {
        BleConnectionManager manager = this.kppService.eventHandler;
        manager.instructionInterface = statusListener;
        manager.initPreInstruction();
        if (manager.workHandler == null) {
            if (manager.workHandler == null) {
                // The handler is created lazily on workThread's looper, so timeoutTask runs on
                // that thread.
                manager.workHandler = new Handler(manager.workThread.getLooper());
            }
        } else {
            manager.workHandler.removeCallbacks(manager.timeoutTask);
        }
        manager.workHandler.postDelayed(manager.timeoutTask, 600000L);
    }

    /**
     * Returns the static NfcWakePrefs.mobile value unchanged.
     */
    @Override
    public String getSdkVersion() throws RemoteException {
        return NfcWakePrefs.mobile;
    }

    /**
     * True only when the session object exists and its secure session is ready; a null session
     * gives false instead of throwing.
     */
    @Override
    public boolean isReady() throws RemoteException {
        CarOpSession session = this.kppService.sessionManager;
        return session != null && session.isSecureSessionReady();
    }

    /**
     * Answers from the BLE connector's hardware support check against the application.
     */
    @Override
    public boolean isSupported() {
        return this.kppService.bleManager.isBleSupported(this.kppService.getApplication());
    }

    /**
     * Reports whether BLE is enabled for the application, not whether initBle has run.
     */
    @Override
    public boolean isInitialized() {
        return this.kppService.bleManager.isBleEnabled(this.kppService.getApplication());
    }

    /**
     * Returns the VIN of the currently connected vehicle as reported by bleManager.
     */
    @Override
    public String getProviderName() throws RemoteException {
        return this.kppService.bleManager.getConnectedVin();
    }

    /**
     * Looks in three places: first the cached service value, then the "DeviceId" preference, then
     * an id generated by DkfBase.deviceIdGet. A generated id is persisted, so later calls and
     * restarts return the same id. An empty cached value counts as missing, but an empty stored
     * preference is returned as it is because only null triggers generation.
     */
    @Override
    public String getSessionToken() throws RemoteException {
        if (!TextUtils.isEmpty(KPPService.getSessionKey(this.kppService))) {
            return KPPService.getSessionKey(this.kppService);
        }
        KPPService.setSessionKey(this.kppService, ApduReader.preferences.getString("DeviceId", null));
        if (KPPService.getSessionKey(this.kppService) == null) {
            KPPService.setSessionKey(this.kppService, new String(DkfBase.deviceIdGet()));
            ApduReader.putValue("DeviceId", KPPService.getSessionKey(this.kppService));
        }
        return KPPService.getSessionKey(this.kppService);
    }

    /**
     * Returns the same session-ready flag that the other methods use as their login check.
     */
    @Override
    public boolean isLocked() throws RemoteException {
        return this.kppService.connectionManager.isSessionReady();
    }

    @Override
    public void registerKeyListener(final DkListInterface dkListInterface) {
        // Replaces any previously registered key list interface; only the latest caller receives
        // updates.
        this.kppService.dkListManager.dkListInterface = dkListInterface;
    }

    @Override
    public void release() throws RemoteException {
        // Delegates to logoutService; reset below uses logoutAndRelease instead.
        KPPService.logoutService(this.kppService);
    }

    @Override
    public void registerTaskListener(final TaskListener taskListener) {
        // Wraps the task listener in an adapter so that BLE events reach it through the
        // connector's eventCallback.
        this.kppService.bleManager.eventCallback = new BleEventRemoteAdapter(taskListener);
    }

    @Override
    public void registerPolicyListener(DkListUpdateListener dkListUpdateListener) {
        this.kppService.updateDkList(dkListUpdateListener);
    }

    /**
     * If BLE is already initialized, success is answered at once. Otherwise the shared BleConfig
     * is filled in, the adapter is initialized, and success is reported either directly or once
     * the wake-up service binds. Remote exceptions from the success callback are ignored.
     */
    @Override
    public void initBle(TokenListener callback) {
        BleConnector bleManager = this.kppService.bleManager;
        Application application = this.kppService.getApplication();
        if (bleManager.bleInitialized) {
            bleManager.service.logger.logDebugMessage(BleConnector.TAG, "Ble is already initialized");
            try {
                callback.onInitSuccess();
            } catch (RemoteException e) {
            }
            bleManager.service.logger.logDebugMessage(BleConnector.TAG, "Init ble success");
        } else {
            BleConfig config = BleConfig.Holder.INSTANCE;
            // Context, manager, adapter, scanner and default params are set only on the first call
            // with an application, because later calls find the context already set.
            if (config.context == null && application != null) {
                config.context = application;
                // A BluetoothManager is obtained only on API 18 or later with the BLE feature
                // present; the default adapter is fetched in every case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && config.context.getApplicationContext().getPackageManager()
                        .hasSystemFeature("android.hardware.bluetooth_le")) {
                    config.bluetoothManager = (BluetoothManager) config.context.getSystemService("bluetooth");
                }
                config.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                config.scanner = new BleScanner();
                config.connectParams = new ConnectParams();
            }
            // These values are overwritten on every uninitialized call: 3 reconnects 1000 ms
            // apart, a 10000 ms connect timeout, a 1500 operate timeout, and connect params with
            // no uuid, name or mac filters and a 15000 ms timeout.
            BleConfig bleConfig = BleConfig.Holder.INSTANCE.enableLog(true);
            bleConfig.reconnectCount = 3;
            bleConfig.reconnectInterval = 1000L;
            bleConfig.connectTimeout = 10000L;
            bleConfig.operateTimeout = 1500;
            ConnectParams params = new ConnectParams();
            params.uuids = null;
            params.names = null;
            params.mac = null;
            params.fuzzy = false;
            params.autoConnect = false;
            params.timeout = 15000L;
            BleConfig.Holder.INSTANCE.connectParams = params;
            // On adapter failure the caller gets onInitFailure and the method returns. If that
            // callback itself throws RemoteException, execution falls through to the binding or
            // success path below.
            try {
                bleManager.initAdapter(application);
            } catch (KPPException e) {
                try {
                    bleManager.service.logger.logErrorMessage(BleConnector.TAG, "Init ble failed" + e.getDescription());
                    callback.onInitFailure(e.getCode(), e.getDescription());
                    return;
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                }
            }
            // From Android 8.0 on, the callback is answered once the wake-up service is bound
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bleManager.serviceConnection == null) {
                Intent intent = new Intent(application, BleWakeUpService.class);
                // RemoteServiceConnection holds the callback so it can answer after binding;
                // bleInitialized is not set on this path.
                bleManager.serviceConnection = new RemoteServiceConnection(bleManager, callback);
                application.bindService(intent, bleManager.serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                // Before Android 8.0, or when a service connection already exists, success is
                // reported directly. bleInitialized becomes true only if onInitSuccess returns
                // without a RemoteException.
                if (bleManager.handler == null) {
                    bleManager.handler = new Handler(bleManager.workThread.getLooper());
                }
                try {
                    callback.onInitSuccess();
                    bleManager.bleInitialized = true;
                } catch (RemoteException e) {
                }
            }
            bleManager.service.logger.logDebugMessage(BleConnector.TAG, "Init ble success");
        }
    }

    @Override
    public void submitData(byte[] data, BlobCallback callback) throws RemoteException {
        CarOpSession session = this.kppService.sessionManager;
        // The callback is stored before any check, so every failure path below reaches it through
        // onOperationFailed.
        session.operationCallback = callback;
        if (session.secureSession.isVehicleInit()) {
            session.onOperationFailed(new KPPException(10006001, "Vehicle is not init"));
        } else if (TextUtils.isEmpty(ApduReader.getDeviceAddress()) || session.vehicleInfo == null) {
            session.onOperationFailed(new KPPException(7015001, "Ble not connect"));
        } else if (session.secureSession.isHasOperation()) {
            session.onOperationFailed(new KPPException(9001004, "Last operation is not finished"));
        } else {
            // The flag is set before any asynchronous work starts, so a call that arrives
            // meanwhile takes the branch above.
            session.secureSession.setHasOperation(true);
            if (session.secureSession.isBuildingSecureSession()) {
                Log.d("CarOpManager", "building secure session");
                // While a secure session is being built, the data is only queued for the build to
                // use.
                session.secureSession.setOperationData(data);
            } else if (session.secureSession.isSkEndReady()) {
                // When the SK end is ready, the secure session is rebuilt from the stored key,
                // vehicle id and authenticator type, and SkEndOperation then sends the data.
                session.buildSecureSession(session.skKey, session.vehicleId, session.service.getAuthenticatorType()).then(new SkEndOperation(session, data, callback));
            } else {
                SwitchableLogger logger = session.service.logger;
                String message = "Start operateCar:" + HexUtil.toHex(data);
                if (logger.enabled) {
                    logger.logger.logDebugMessage("CarOpManager", message);
                }
                if (session.secureSession.hasSecureSession()) {
                    // With a secure session in place, the command is sent directly;
                    // OpResponseHandler and OpFailureHandler both hold the callback.
                    session.operateCar(data).chain(new OpResponseHandler(session, callback), new OpFailureHandler(session, callback));
                } else {
                    // Without a secure session, the data is queued and a session build is started
                    // automatically.
                    session.secureSession.setOperationData(data);
                    session.autoBuildSecureSession();
                }
            }
        }
    }

    /**
     * Installs the certificate chain. On success onSuccess is called before logging; on
     * KPPException the description is logged before and after onFailure receives the exception.
     */
    @Override
    public void requestPermissions(String[] certs, PermissionCallback permissionCallback) throws RemoteException {
        try {
            KPPService.installCertChain(this.kppService, certs);
            permissionCallback.onSuccess();
            this.kppService.logger.logDebugMessage(KPPService.TAG, "set trusted certList success");
        } catch (KPPException e) {
            this.kppService.logger.logErrorMessage(KPPService.TAG, e.getDescription());
            permissionCallback.onFailure(e);
            this.kppService.logger.logErrorMessage(KPPService.TAG, "set trusted certList fail" + e.getDescription());
        }
    }

    @Override
    public void registerPinListener(String vin, PinListener listener) {
        // Hands the VIN and listener to bleManager.disconnectVin as they stand.
        this.kppService.bleManager.disconnectVin(vin, listener);
    }

    @Override
    public boolean isAuthenticatorSupported(RemoteAuthenticatorType remoteAuthenticatorType) throws RemoteException {
        AuthType authType = new AuthType(remoteAuthenticatorType.getTypeCode());
        return this.kppService.connectionManager.kppClient.isSupported(authType.getAuthenticatorType(), authType.getScene());
    }

    @Override
    public void setAuthenticatorEnabled(RemoteAuthenticatorType remoteAuthenticatorType, boolean enable, AuthenticatorListener authenticatorListener) throws RemoteException {
        AuthType authType = new AuthType(remoteAuthenticatorType.getTypeCode());
        // Uses whatever authenticator session the service currently holds, as installed by
        // bindSession.
        this.kppService.setAuthenticator(KPPService.getSession(this.kppService), authType, enable, authenticatorListener);
    }

    @Override
    public void unregisterFileCallback(String imageInfo, FileCallback fileCallback) throws RemoteException {
        this.kppService.bleManager.sendMirrorImage(imageInfo, fileCallback);
    }

    /**
     * Applies the same guards as updateEntry, and also treats a null serialExecutor as not
     * initialized. When no session is ready, the listener's onError is tried with its exceptions
     * swallowed, then CONNECT_FAIL is raised using the address as the identifier.
     */
    @Override
    public void registerMessageListener(String address, final MessageListener messageListener) {
        SerialLock serialExecutor = this.kppService.serialExecutor;
        if (serialExecutor == null || !serialExecutor.isFinished()) {
            this.kppService.logger.logErrorMessage(KPPService.TAG, "sdk not init");
        } else if (this.kppService.connectionManager.isSessionReady()) {
            this.kppService.bleManager.connect(address, messageListener);
        } else {
            this.kppService.logger.logErrorMessage(KPPService.TAG, "dkd not init");
            if (messageListener != null) {
                try {
                    messageListener.onError(new KPPException(1001002, "sdk not login"));
                } catch (Exception e) {
                }
            }
            this.kppService.notifyBleEvent(address, BleEventInterface.State.CONNECT_FAIL, new KPPException(1001002, "sdk not login"));
        }
    }

    @Override
    public void registerAuthStateListener(final AuthStateListener authStateListener) {
        this.kppService.initLogger(authStateListener);
    }

    @Override
    public void registerSessionListener(SessionListener sessionListener) {
        this.kppService.setAuthenticatorProvider(sessionListener);
    }

    @Override
    public void removeKey(String vin) throws RemoteException {
        this.kppService.clearAllDkds(vin);
    }

    /**
     * Reads the "WhiteListData" preference as a JSON object that maps a VIN to an array of
     * strings. For example, {"V1":["a","b"]} with vin "V1" returns [a, b]. An empty list comes
     * back when the value is absent, empty or malformed, or when the VIN is missing.
     */
    @Override
    public List<String> listNames(String vin) throws RemoteException {
        List<String> ids = new ArrayList<>();
        String preValue = ApduReader.getValue("WhiteListData");
        try {
            if (!TextUtils.isEmpty(preValue)) {
                JSONObject legalList = new JSONObject(preValue);
                if (legalList.has(vin)) {
                    JSONArray jsonArray = legalList.getJSONArray(vin);
                    int i = 0;
                    while (i < jsonArray.length()) {
                        ids.add(jsonArray.getString(i));
                        i++;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Writes the "autoConnect" flag synchronously with commit, and ignores any failure.
     */
    @Override
    public void setDebugMode(boolean open) throws RemoteException {
        try {
            SharedPreferences.Editor edit = this.kppService.keyStore.preferences.edit();
            edit.putBoolean("autoConnect", open);
            edit.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean verifyCode(String userId, String mobile, int type) throws RemoteException {
        return this.kppService.verifyDkId(userId, mobile, type);
    }

    /**
     * Replaces the whole "autoConnectList" set, not adding to it. Duplicates collapse while the
     * order of first appearance is kept in the set passed in. A null array throws inside the try
     * and is silently ignored.
     */
    @Override
    public void removeItems(String[] vins) throws RemoteException {
        try {
            LinkedHashSet<String> set = new LinkedHashSet<>(Arrays.asList(vins));
            SharedPreferences.Editor edit = this.kppService.keyStore.preferences.edit();
            edit.putStringSet("autoConnectList", set);
            edit.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void registerFileCallback(String vin, FileCallback callback) throws RemoteException {
        this.kppService.bleManager.sendSignedData(vin, callback);
    }

    @Override
    public void recordEvent(String vin, long beginTime, long endTime, long permission, String mobile, int times, int authTypeCode, EventRecorder recorder) throws RemoteException {
        // The raw code becomes an AuthType before the share request is generated with the
        // application context.
        AuthType authType = new AuthType(authTypeCode);
        this.kppService.generateShareRequest(this.kppService.getApplication(), vin, beginTime, endTime, permission, mobile, times, authType, recorder);
    }

    @Override
    public void registerCallbackWithId(int id, CallbackById callbackById) throws RemoteException {
        this.kppService.bleManager.sendStepResult(id, callbackById);
    }

    @Override
    public void registerNotifier(String vin, int authTypeCode, Notifier notifier) throws RemoteException {
        AuthType authType = new AuthType(authTypeCode);
        // Builds the AuthType from the code and asks the service for a revoke request for the VIN.
        this.kppService.generateRevokeRequest(this.kppService.getApplication(), vin, authType, notifier);
    }

    /**
     * Runs two independent JSON updates, then sends the VID instructions for the VIN in every
     * case.
     */
    @Override
    public void removeEntry(String vin, String result) throws RemoteException {
        try {
            String preValue = ApduReader.getValue("WhiteListRsp");
            ApduReader.removeValue("WhiteListRsp");
            // Merges the result under the VIN, creating the object when nothing is stored. For
            // example, stored {"A":"ok"} with removeEntry("B","fail") becomes
            // {"A":"ok","B":"fail"}.
            JSONObject legalList = preValue != null ? new JSONObject(preValue) : new JSONObject();
            legalList.put(vin, result);
            ApduReader.putValue("WhiteListRsp", legalList.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String preValue = ApduReader.getValue("WhiteListData");
        try {
            ApduReader.removeValue("WhiteListData");
            // An empty or absent "WhiteListData" leaves the key removed and does not write it
            // back; otherwise the VIN is dropped and the rest is stored again.
            if (!TextUtils.isEmpty(preValue)) {
                JSONObject legalList = new JSONObject(preValue);
                if (legalList.has(vin)) {
                    legalList.remove(vin);
                }
                ApduReader.putValue("WhiteListData", legalList.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.kppService.eventHandler.sendVidInstructions(vin);
    }

    @Override
    public void reset() throws RemoteException {
        // Delegates to logoutAndRelease, while release above uses logoutService.
        KPPService.logoutAndRelease(this.kppService);
    }

    /**
     * Fails at once when no user is logged in, and fails with the sign-failure error when no NFC
     * auth type is stored. Otherwise it authenticates with that type's scene and authenticator
     * type, and SignNfcCallback relays the outcome to the caller.
     */
    @Override
    public void registerDataListener(String userId, NfcSignCallback nfcSignCallback) throws RemoteException {
        if (KPPService.getUserId(this.kppService) == null) {
            nfcSignCallback.onSignFailure(new KPPException(1001002, "not login sdk!"));
            return;
        }
        AuthType authType = this.kppService.keyStore.getNfcAuthInfo();
        if (authType == null) {
            this.kppService.logger.logErrorMessage(KPPService.TAG, "signNfcChallengeData fail: getNfcAuthType fail");
            nfcSignCallback.onSignFailure(new KPPException(5003001, "sign failed!"));
        } else {
            KPPService.getSession(this.kppService).authenticate(userId, authType.getScene(), authType.getAuthenticatorType(), new SignNfcCallback(this, nfcSignCallback));
        }
    }

    @Override
    public void registerRequestListener(String userId, String mobile, final LoginCallback loginCallback) throws RemoteException {
        // Starts login with the application context; the outcome goes to the supplied callback.
        this.kppService.login(this.kppService.getApplicationContext(), userId, mobile, loginCallback);
    }

    @Override
    public void clearListeners() throws RemoteException {
        // Delegates to bleManager.sendImageData with no arguments.
        this.kppService.bleManager.sendImageData();
    }

    public int getDeviceCount() throws RemoteException {
        return this.kppService.bleManager.deviceCount();
    }

    @Override
    public void registerNotifyListener(NotifyListener listener) throws RemoteException {
        BleConnector bleManager = this.kppService.bleManager;
        // The listener is stored before it is handed the current sessionCallback, so it stays
        // registered even if that remote call fails and the RemoteException is ignored.
        bleManager.connectionListener = listener;
        try {
            listener.downloadVehicleList(bleManager.sessionCallback);
        } catch (RemoteException e) {
        }
    }

    @Override
    public String getSdkName() throws RemoteException {
        // Returns the static NfcWakePrefs.userId value unchanged.
        return NfcWakePrefs.userId;
    }

    @Override
    public void registerEventListener(EventListener listener) throws RemoteException {
        // Passes the listener to the event handler's forwardWithCallback.
        this.kppService.eventHandler.forwardWithCallback(listener);
    }

    @Override
    public void registerAuthListener(AuthListener listener) throws RemoteException {
        // Sets the listener on the BLE connector, replacing any earlier one.
        this.kppService.bleManager.setListener(listener);
    }
}
