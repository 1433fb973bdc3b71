/*
 * Android service that holds a user's digital-key state and carries out login, authenticator
 * binding and removal, offline share and revoke signing, DK list updates, certificate-chain
 * installation and vehicle BLE session control for clients bound through its binder. Login saves
 * the user identity and starts the authentication session through AuthManager's session guard. It
 * then chains a fetch step and an auth-info step before reporting to the caller. Most operations
 * share the same fields: keyStore for per-user preferences and files, dkdStore for VIN-keyed DKD
 * entries, connectionManager and session for authentication, and sessionManager and eventHandler
 * for the vehicle link. onCreate opens the NfcWakePrefs preferences that login and logout write
 * to, and sessionManager stays null until createSession runs.
 */
package com.fennetix.kppsdkv2.service;

import kpp.nfc.wake.store.NfcWakePrefs;
import core.bytes.io.ApduReader;
import app.uauth.remote.AuthenticatorManager;
import kpp.sdk.auth.UAuthClient;
import app.util.hex.HexUtil;
import kpp.sdk.common.base.util.NativeLog;
import promise.Promise;
import promise.SerialLock;
import app.kpp.ipc.AuthenticatorListener;
import app.kpp.ipc.DkListUpdateListener;
import app.kpp.ipc.EventRecorder;
import app.kpp.ipc.AuthStateListener;
import app.kpp.ipc.LogHolder;
import app.kpp.ipc.LoginCallback;
import app.kpp.ipc.Notifier;
import app.kpp.ipc.SessionKey;
import app.kpp.ipc.SessionListener;
import app.kpp.wakeup.DkdCertStep;
import app.kpp.wakeup.FetchStep;
import app.kpp.wakeup.InitTask;
import app.kpp.ipc.LogAdapter;
import app.kpp.wakeup.LogAdapter2;
import app.kpp.wakeup.LoginResultCallback;
import app.kpp.wakeup.ResultCollector;
import app.kpp.wakeup.RevokeCallback;
import app.kpp.wakeup.ServiceBinder2;
import app.kpp.wakeup.SetAuthCallback;
import app.kpp.wakeup.SetAuthInfoStep;
import app.kpp.wakeup.ShareCallback;
import app.ble.session.StartBleTask;
import app.ble.session.AuthManager;
import app.ble.session.AuthType;
import app.ble.session.BleConnector;
import app.ble.session.BleDeviceHolder;
import app.ble.session.CarOpSession;
import app.ble.session.DkListUpdater;
import app.ble.session.DkSessionHelper;
import app.ble.session.BleConnectionManager;
import app.ble.session.KppLogger;
import app.ble.session.VoidResultCallback;
import app.ble.session.SwitchableLogger;
import kpp.sdk.service.core.dkd.DkdEntry;
import kpp.sdk.service.core.dkd.DkdStore;
import app.kpp.vehicle.callback.LogRemoteAdapter;
import app.auth.store.UserDataStore;
import app.task.Task;
import app.task.TaskManager;
import app.task.TaskWorker;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.dkfjava.utils.KppException;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.uauth.RemoteAuthenticatorType;
import com.fennetix.uauth.UAuthApi;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class KPPService extends Service {

    /**
     * Fallback logger used by both the initial SwitchableLogger and loggerHolder until initLogger
     * swaps in a remote-backed logger.
     */
    public static final LogInterface defaultLogger = new LogAdapter();
    public static final String TAG = KPPService.class.getSimpleName();
    /**
     * Replaced by initLogger, which carries the current enabled flag into the new instance so
     * switching the target does not change whether logging is on.
     */
    public SwitchableLogger logger = new SwitchableLogger(defaultLogger);
    public final LogHolder<LogInterface> loggerHolder = new LogHolder<>(defaultLogger);
    public final Binder binder = new ServiceBinder2(this);
    /**
     * Null until createSession builds it and again after clearSession, while many methods below
     * dereference it directly, so callers must create the session before using them.
     */
    public CarOpSession sessionManager;
    public UserDataStore keyStore;
    /**
     * Session key handed to bindAuthenticator when setAuthenticator binds a new key.
     */
    public String sessionKey;
    /**
     * DKD entries keyed by VIN; saveDkd and removeDkd persist the store after each change.
     */
    public DkdStore dkdStore;
    public String userId;
    public String mobile;
    public DkListUpdater dkListManager;
    public BleConnector bleManager;
    public BleConnectionManager eventHandler = new BleConnectionManager(this);
    /**
     * Remote authenticator used to sign share and revoke payloads and copied into
     * connectionManager.kppClient by login; stays null until setRemoteAuthenticator assigns it.
     */
    public AuthenticatorManager session = null;
    /**
     * Built from the application context in onCreate.
     */
    public AuthenticatorManager bleClient;
    public AuthManager connectionManager = new AuthManager();
    public TaskManager taskManager;
    public TaskWorker taskWorker;
    public boolean identified;
    public SessionListener authenticatorProvider;
    /**
     * Last value taken from the per-user DKCount counter, which share and revoke requests both
     * advance.
     */
    public int revokeCount = 0;
    public SerialLock serialExecutor = new SerialLock();

    public KPPService() {
    }

    /**
     * The static helpers from here on read or write the given service's fields, or forward to its
     * instance methods, without any checks of their own.
     */
    public static AuthenticatorManager getSession(KPPService service) {
        return service.session;
    }

    public static void setRemoteAuthenticator(KPPService service, AuthenticatorManager session) {
        service.session = session;
    }

    public static AuthenticatorManager getBleClient(KPPService service) {
        return service.bleClient;
    }

    public static String getUserId(KPPService service) {
        return service.userId;
    }

    public static String getSessionKey(KPPService service) {
        return service.sessionKey;
    }

    public static void setSessionKey(KPPService service, String sessionKey) {
        service.sessionKey = sessionKey;
    }

    public static SessionListener getAuthenticatorProvider(KPPService service) {
        return service.authenticatorProvider;
    }

    public static DkdStore getDkdStore(KPPService service) {
        return service.dkdStore;
    }

    public static void setDkdStore(KPPService service, DkdStore dkdStore) {
        service.dkdStore = dkdStore;
    }

    public static TaskManager getTaskManager(KPPService service) {
        return service.taskManager;
    }

    public static void setTaskManager(KPPService service, TaskManager taskManager) {
        service.taskManager = taskManager;
    }

    public static void setTaskWorker(KPPService service, TaskWorker taskWorker) {
        service.taskWorker = taskWorker;
    }

    /**
     * Whether the key holder's identity (its DKD certificate) is installed.
     */
    public static void identityFlag(KPPService service, boolean identified) {
        service.identified = identified;
    }

    public static void runTaskFor(KPPService service, SessionKey sessionKey) {
        service.runTask(sessionKey);
    }

    public static void logoutService(KPPService service) {
        service.logout();
    }

    /**
     * Behaves exactly like logoutAndReset: logs out, then resets the native DkfBase state.
     */
    public static void logoutAndRelease(KPPService service) {
        logoutAndReset(service);
    }

    public static void installCertChain(KPPService service, String[] certs) throws KPPException {
        service.installCertChain(certs);
    }

    public void disableSessionCheck() {
        this.sessionManager.setSessionChecked(false);
    }

    /**
     * Turns any exception, including a null sessionManager before createSession, into a false
     * result; isLoggedIn below lets the exception propagate instead.
     */
    public boolean isLoggedInSafe() {
        try {
            return this.sessionManager.isLoggedIn();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isSessionActive() {
        try {
            return this.sessionManager.isSessionActive();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isLoggedIn() {
        return this.sessionManager.isLoggedIn();
    }

    /**
     * Returns the dkListManager updating flag, which updateDkList sets to true before starting.
     */
    public boolean isDkListUpdated() {
        return this.dkListManager.updating;
    }

    public void resetSession() {
        this.sessionManager.resetSession();
    }

    /**
     * Clears the in-memory user, the cached NfcWakePrefs values and the stored keys, stops
     * Bluetooth broadcasts, and disconnects any connected vehicle. It also cancels a pending
     * timeout so no stale session work fires after logout.
     */
    public final void logout() {
        this.logger.logErrorMessage(TAG, "logout sdk");
        this.userId = null;
        this.mobile = null;
        NfcWakePrefs.setValue("userId", null);
        NfcWakePrefs.setValue("mobile", null);
        // The keys are removed and committed synchronously, so a restart reading them in onCreate
        // sees no user.
        NfcWakePrefs.preferences.edit().remove("userId").remove("mobile").commit();
        NfcWakePrefs.userId = null;
        NfcWakePrefs.mobile = null;
        this.bleManager.unregisterBluetoothReceiver(this.getApplication());
        if (this.bleManager.getConnectedVin() != null) {
            this.bleManager.disconnectVin(this.bleManager.getConnectedVin(), null);
        }

        this.connectionManager.sessionGuard.setFinished(false);
        // The timeout is removed only when both the work handler and the task exist; either may
        // still be null if no BLE session was started.
        Handler handler = this.eventHandler.workHandler;
        if (handler != null) {
            Runnable timeoutTask = this.eventHandler.timeoutTask;
            if (timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
            }
        }
    }

    /**
     * Native key state is reset only after the service-side logout has cleared user data and
     * disconnected.
     */
    public static void logoutAndReset(KPPService service) {
        service.logout();
        DkfBase.reset();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "bind service");
        return this.binder;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "create service");
        super.onCreate();
        this.bleClient = new UAuthClient(this.getApplicationContext());
        // Must run before login or logout, which both write through these preferences; the cached
        // user and mobile are restored from the previous run.
        NfcWakePrefs.preferences = getApplicationContext().getSharedPreferences("kpp_nfc_wake", Context.MODE_PRIVATE);
        NfcWakePrefs.userId = NfcWakePrefs.preferences.getString("userId", null);
        NfcWakePrefs.mobile = NfcWakePrefs.preferences.getString("mobile", null);
    }

    @Override
    public void onDestroy() {
        // Only acts if a BLE manager was created; it queries the remote service callback's state
        // and ignores a RemoteException raised by the dead peer.
        if (this.bleManager != null) {
            this.logger.logDebugMessage(TAG, "Kpp service is destroy");
            BleConnector bleManager = this.bleManager;
            if (bleManager.serviceCallback != null) {
                try {
                    bleManager.service.logger.logDebugMessage(BleConnector.TAG, "Start scan");
                    bleManager.serviceCallback.getState();
                } catch (RemoteException e) {
                    ;
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "start service");
        // START_STICKY asks the system to recreate the service after it is killed, possibly
        // calling this again with a null intent.
        return START_STICKY;
    }

    /**
     * Zeroes the event handler's retry counter and the session's failure counter together; fails
     * with an exception if no session has been created.
     */
    public void resetCounters() {
        this.eventHandler.retryCount = 0;
        this.sessionManager.failCount = 0;
    }

    public void resetRetryCount() {
        this.sessionManager.retryCount = 0;
    }

    public void stopBleEvents() {
        this.eventHandler.sendInstructionList();
    }

    public void stopDeviceScan() {
        this.bleManager.sendVinSequences();
    }

    public void clearBleCallback() {
        this.eventHandler.forwardWithCallback(null);
    }


    /**
     * The promise runs InitTask for the given session key; it is not kept or chained, so the
     * caller gets no completion signal.
     */
    public final void runTask(SessionKey sessionKey) {
        new Promise<>(new InitTask(this, sessionKey));
    }

    /**
     * Saves the user, rejects an empty userId, starts the authentication session, then fetches and
     * applies auth info, with LoginResultCallback reporting the final outcome to the caller.
     */
    public void login(Context context, String userId, String mobile, final LoginCallback callback) {
        try {
            // The user is stored before the empty check, so an empty or null userId still
            // overwrites the saved userId and mobile before failure is reported.
            this.setUserInfoTo(userId, mobile);
            if (TextUtils.isEmpty(userId)) {
                this.logger.logErrorMessage(TAG, "login fail:userId is null");
                callback.onFailure(KPPException.UID_IS_NULL, "userId is null");
                return;
            }

            // 签权并建立session通道
            AuthManager authManager = this.connectionManager;
            Application application = getApplication();
            // Login uses whatever remote authenticator is currently in session, also making it the
            // client that isDkdRegistered queries later.
            AuthenticatorManager authServer = authManager.kppClient = this.session;
            Promise promise = new Promise<>();
            // The session guard runs StartBleTask and VoidResultCallback settles the promise,
            // which gates the chained steps below.
            authManager.sessionGuard.schedule(new StartBleTask(authManager, application, authServer), new VoidResultCallback(authManager, promise));
            // FetchStep runs only after the session start completes, then SetAuthInfoStep, and
            // LoginResultCallback gets the final result or error.
            promise.thenCompose(new FetchStep(this, userId))
                    .then(new SetAuthInfoStep(this, userId, mobile))
                    .done(new LoginResultCallback(this, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 切换当前用户信息
     *
     * @param userId 用户id
     * @param mobile 手机
     */
    private void setUserInfoTo(String userId, String mobile) {
        // initUser switches keyStore to this user's storage before the userId preference is
        // written, so the value lands in the new user's store.
        this.userId = userId;
        this.mobile = mobile;
        this.keyStore.initUser(userId);
        this.keyStore.putPreference("userId", userId);
        NfcWakePrefs.setValue("userId", userId);
        NfcWakePrefs.setValue("mobile", mobile);
        NfcWakePrefs.preferences.edit().putString("userId", userId).putString("mobile", mobile).commit();
        NfcWakePrefs.userId = userId;
        NfcWakePrefs.mobile = mobile;
    }


    /**
     * 解析并验证证书链，再将首个证书的公钥安装到kss
     *
     * @param certs certificate chain
     * @return result
     */
    public final boolean installCertChain(String[] certs) throws KPPException {
        // Index 0 is treated as the leaf and the last entry as the root; each certificate must be
        // signed by the next one.
        X509Certificate[] x509Certs = new X509Certificate[certs.length];

        try {
            // Each entry is Base64-decoded and parsed as X.509; any decode or parse failure aborts
            // with PARSE_CA_ERROR before verification starts.
            for (int i = 0; i < certs.length; ++i) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                x509Certs[i] = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(Base64.decode(certs[i], Base64.DEFAULT)));
            }

            this.logger.logDebugMessage(TAG, "Cert list trust success!");
        } catch (Exception e) {
            this.logger.logDebugMessage(TAG, "Cert list trust fail!" + e.getMessage());
            throw new KPPException(KPPException.PARSE_CA_ERROR, "root ca invalid");
        }

        try {
            // Walks from the second-to-last entry down: with three certificates, entry 1 is
            // verified with entry 2's key, then entry 0 with entry 1's key, and each checked entry
            // must be valid at the current time.
            for (int i = x509Certs.length - 2; i >= 0; --i) {
                x509Certs[i].verify(x509Certs[i + 1].getPublicKey());
                x509Certs[i].checkValidity(new Date());
            }
            // The last certificate gets only a validity check, not a signature check; with one
            // certificate this is the only check, and with an empty array the index is -1 and the
            // resulting exception is reported as VERIFY_CA_ERROR.
            x509Certs[x509Certs.length - 1].checkValidity(new Date());
        } catch (Exception e) {
            this.logger.logDebugMessage(TAG, "Cert list trust fail!" + e.getMessage());
            throw new KPPException(KPPException.VERIFY_CA_ERROR, "root ca invalid");
        }

        try {
            // Only the leaf's encoded public key is passed to native KSS; a native KppException
            // becomes INSTALL_CA_ERROR.
            DkfBase.kssInstall(x509Certs[0].getPublicKey().getEncoded());
            this.logger.logInfoMessage(TAG, "Native install kss cert success");
            return true;
        } catch (KppException e) {
            this.logger.logErrorMessage(TAG, "Native install kss cert fail with code:" + e.getCode() + "\t" + e.getMessage());
            throw new KPPException(KPPException.INSTALL_CA_ERROR, "root ca invalid");
        }
    }

    /**
     * 绑定或移除key
     *
     * @param enable   为true时绑定，否则从uauth中移除
     * @param authType 请求类型
     */
    public void setAuthenticator(AuthenticatorManager authServer, AuthType authType, boolean enable, final AuthenticatorListener adapter) {
        // A true result from checkAuthValid leads to binding a new authenticator and storing the
        // resulting DKD certificate; a false result is reported straight away as success because
        // the DKD is already valid.
        if (enable) {
            if (this.connectionManager.checkAuthValid(authType)) {
                // 生成DKD请求，将dkd数据解析。
                this.connectionManager.bindAuthenticator(authServer, this.sessionKey, this.mobile, "", authType)
                        .thenCompose(new DkdCertStep(this, authType)).done(new SetAuthCallback(this, adapter));
            } else {
                try {
                    this.logger.logDebugMessage(TAG, "SetAuthenticator success: DKD is valid");
                    adapter.onSuccess();
                } catch (RemoteException ignored) {
                    ;
                }
            }
        } else {
            try {
                // When disabling, an authenticator that is not registered counts as success; a
                // registered one is removed from uauth first, and the local DKD record is deleted
                // only if that removal succeeds.
                if (isDkdRegistered(authType)) {
                    if (removeKeyFromUauth(authType)) {
                        deleteDkdFromUauth(this.userId, authType);
                        adapter.onSuccess();
                        return;
                    }

                    adapter.onFailure(KPPException.UAUTH_ERROR, "Remove key from uauth failed");
                } else {
                    adapter.onSuccess();
                }
            } catch (RemoteException ignored) {
                ;
            }
        }

    }

    /**
     * 生成离线分享请求
     *
     * @param vin        车辆VIN码
     * @param beginTime  有效期初始时间
     * @param endTime    有效期终止时间
     * @param permission 控车指令权限位
     * @param mobile     接收人手机号码
     * @param times      分享次数
     * @param authType   请求类型
     * @param callback   生成分享内容
     */
    public void generateShareRequest(Context context, String vin, long beginTime, long endTime, long permission, String mobile, int times, final AuthType authType, final EventRecorder callback) {
        try {
            // The VIN must be exactly 17 characters; a null VIN throws here and is reported
            // through the outer catch as SHARED_SIGN_FAILED.
            if (vin.length() != 17) {
                callback.onError(new KPPException(KPPException.SHARED_VIN_LENGTH_ERROR, "vin length error"));
                return;
            }

            if (authType == null) {
                callback.onError(new KPPException(5001002, "Invalid type"));
                return;
            }

            // Here a true result means the credential must be rebound, so the share is refused
            // before any counter change.
            if (this.connectionManager.checkAuthValid(authType)) {
                callback.onError(new KPPException(KPPException.SHARED_NEED_UPDATE_DKD, "need to rebind user credential!"));
                return;
            }
            // The shared DKCount counter is advanced and committed before signing, so a count is
            // used up even if signing later fails; starting from 0 the first request carries count
            // 1.
            int dkCount = this.keyStore.preferences.getInt("DKCount", 0);
            SharedPreferences.Editor editor = this.keyStore.preferences.edit();
            editor.putInt("DKCount", dkCount + 1);
            editor.commit();
            this.revokeCount = dkCount + 1;
            Log.e(TAG, "share_count\t" + this.revokeCount);
            // The JSON payload, including the counter, is signed through the remote authenticator
            // for the type's scene, and ShareCallback delivers the result to the caller.
            JSONObject shareContent = new JSONObject();
            shareContent.put("beginTime", beginTime);
            shareContent.put("endTime", endTime);
            shareContent.put("permission", permission);
            shareContent.put("sharedMobile", mobile);
            shareContent.put("times", times);
            shareContent.put("vin", vin);
            shareContent.put("count", this.revokeCount);
            this.session.authenticate(String.valueOf(shareContent), authType.getScene(), authType.getAuthenticatorType(), new ShareCallback(this, callback));
        } catch (Exception e) {
            this.logger.logErrorMessage(TAG, "Generate share request fail" + e.getMessage());
            try {
                callback.onError(new KPPException(KPPException.SHARED_SIGN_FAILED, e.getMessage()));
            } catch (RemoteException ignored) {
                ;
            }
        }

    }

    /**
     * Mirrors generateShareRequest: validates the type, refuses when rebinding is needed, advances
     * the same DKCount counter, and signs an id-plus-count payload through RevokeCallback.
     */
    public void generateRevokeRequest(Context context, String id, final AuthType authType, final Notifier callback) {
        try {
            if (authType == null) {
                callback.onError(new KPPException(KPPException.REVOKE_TYPE_ERROR, "Invalid type"));
                return;
            }

            if (this.connectionManager.checkAuthValid(authType)) {
                callback.onError(new KPPException(KPPException.REVOKE_NEED_UPDATE_DKD, "need to rebind user credential!"));
                return;
            }
            int dkCount = this.keyStore.preferences.getInt("DKCount", 0);
            SharedPreferences.Editor editor = this.keyStore.preferences.edit();
            editor.putInt("DKCount", dkCount + 1);
            editor.commit();
            this.revokeCount = dkCount + 1;
            Log.e(TAG, "revoke_count\t" + this.revokeCount);
            JSONObject revokeContent = new JSONObject();
            try {
                revokeContent.put("id", id);
                revokeContent.put("count", this.revokeCount);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onError(new KPPException(KPPException.REVOKE_SIGN_FAILED, "revoke failed!"));
            }
            this.session.authenticate(String.valueOf(revokeContent), authType.getScene(), authType.getAuthenticatorType(), new RevokeCallback(this, callback));
        } catch (Exception e) {
            this.logger.logErrorMessage(TAG, "generate revoke request fail" + e.getMessage());
            try {
                callback.onError(new KPPException(KPPException.REVOKE_SIGN_FAILED, e.getMessage()));
            } catch (RemoteException ignored) {
                ;
            }
        }

    }


    /**
     * 判断指定key是否在uauth中存在
     *
     * @param authType 请求类型
     * @return 是否存在
     */
    public boolean isDkdRegistered(AuthType authType) {
        // Queries connectionManager.kppClient, which login assigns, so this needs a completed
        // login call.
        return this.connectionManager.kppClient.isEnabled(authType.getAuthenticatorType(), authType.getScene());
    }

    public boolean removeKeyFromUauth(AuthType authType) {
        return UAuthApi.removeAuthenticator(authType.getAuthenticatorType(), authType.getScene());
    }

    public void deleteDkdFromUauth(String user, AuthType authType) {
        this.logger.logDebugMessage(TAG, "Remove dkd " + authType.toKey());
        // Uses a separate UserDataStore for the given user, so the service's keyStore keeps
        // pointing at its current user.
        UserDataStore userStore = new UserDataStore();
        userStore.setContext(this.getApplication());
        userStore.initUser(user);
        userStore.removeDkByAuthType(authType.toKey());
    }

    /**
     * 更新DK列表
     */
    public void updateDkList(final DkListUpdateListener callback) {
        // Marks the list as updating, gathers the DKD certificates from the stored map file, and
        // passes them to dkListManager; ResultCollector collects per-item flags that
        // finishDkListUpdate reports.
        this.logger.logErrorMessage(TAG, "Begin update dk list");

        try {
            List<String> flags = new ArrayList<>();
            this.setDkListUpdated(true);
            String dkdMapContent = this.keyStore.readFile("dkdMap.txt");
            List<String> dkdMap;
            // A missing map file passes a null list rather than an empty one to the updater.
            if (dkdMapContent == null) {
                dkdMap = null;
            } else {
                // Entries are separated by "###" and each must be a JSON object; entries without
                // dkdCert are skipped, and a malformed entry stops parsing but keeps the
                // certificates already collected.
                String[] entries = dkdMapContent.split("###");
                dkdMap = new ArrayList<>();
                try {
                    for (String entry : entries) {
                        if (entry != null) {
                            JSONObject json = new JSONObject(entry);
                            if (json.has("dkdCert")) {
                                dkdMap.add(json.getString("dkdCert"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.dkListManager.updateDkList(dkdMap, new ResultCollector(this, flags, callback));
        } catch (Exception e) {
            try {
                this.logger.logErrorMessage(TAG, "Update DK list failed" + e.getMessage());
                // Any failure before the update starts is reported with code 3001001.
                callback.onFailure(new KPPException(3001001, e.getMessage()));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }

    }

    /**
     * Succeeds only if no flag equals "0": flags ["1","0","1"] report UPDATE_DK_LIST_FAIL, while
     * an empty list reports success.
     */
    public static void finishDkListUpdate(KPPService service, List<String> flags, DkListUpdateListener callback) {
        service.logger.logErrorMessage(TAG, "flags: " + flags);
        boolean ended = true;

        String eachFlag;
        for (Iterator<String> iterator = flags.iterator(); iterator.hasNext(); ended = eachFlag.equals("0") ? false : ended) {
            eachFlag = iterator.next();
        }

        service.logger.logErrorMessage(TAG, "End update dk list: " + ended);

        try {
            if (ended) {
                callback.onSuccess();
            } else {
                callback.onFailure(new KPPException(KPPException.UPDATE_DK_LIST_FAIL, "Update dk list fail!"));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public void reportDkListError(final KPPException e) {
        this.dkListManager.onUpdateFailed(e);
    }

    public void setDkListUpdated(boolean dkListUpdated) {
        this.dkListManager.updating = dkListUpdated;
    }

    public DkdEntry getDkd(String vin) {
        // Returns null when no DKD is stored for the VIN.
        return this.dkdStore.entries.get(vin);
    }

    /**
     * 请求dkId信息
     *
     * @return 是否获取成功
     */
    public boolean verifyDkId(String user, String mobile, int typeId) {
        // The keyStore is switched to the given user for the lookup and switched back to the
        // previous user on every return path, including exceptions.
        String currentUser = userId;
        try {
            this.keyStore.initUser(user);
            RemoteAuthenticatorType remoteType = new RemoteAuthenticatorType(typeId);
            AuthType authType = new AuthType(remoteType.toKeyString());
            String dkd = this.keyStore.getHashForAuthType(authType.toKey());
            // No stored DKD hash for the type means no request is made and false is returned.
            if (TextUtils.isEmpty(dkd)) {
                this.keyStore.initUser(currentUser);
                return false;
            } else {
                // The hex hash becomes the DK id bytes; true means only that the native dkIdGet
                // call did not throw.
                byte[] id = HexUtil.fromHex(dkd.toCharArray());
                DkfBase.dkIdGet(mobile.getBytes(), id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.keyStore.initUser(currentUser);
            return false;
        }
        this.keyStore.initUser(currentUser);
        return true;
    }

    public void clearTaskManager() {
        if (this.taskManager != null) {
            this.logger.logErrorMessage(TAG, "remove taskManager");
            // Clears the task graph before dropping the manager, so the next submitTask starts
            // with a fresh, empty one.
            this.taskManager.graph.nodes.clear();
            this.taskManager = null;
        }
    }

    public void clearBleListener() {
        BleConnectionManager eventHandler = this.eventHandler;
        if (eventHandler != null) {
            eventHandler.tboxSession = null;
        }
    }

    public void setBleListener(BleDeviceHolder deviceHolder) {
        // The same holder is given to the event handler and the session, so both see the same
        // vehicle.
        this.eventHandler.tboxSession = deviceHolder;
        this.sessionManager.vehicleInfo = deviceHolder;
    }

    public void submitTask(Task task) {
        // The manager is created lazily and a TaskWorker is built around it before the first task
        // is added.
        if (this.taskManager == null) {
            this.logger.logErrorMessage(TAG, "new taskManager");
            this.taskManager = new TaskManager();
            new TaskWorker(this.taskManager);
        }

        this.taskManager.addTask(task);
    }

    public void sendBleData(byte[] bytes) {
        this.eventHandler.onInstructionResponse(bytes);
    }

    public void notifyBleEvent(final String vin, final BleEventInterface.State event, final KPPException e) {
        BleEventInterface callback = this.bleManager.eventCallback;
        if (callback != null) {
            callback.onBleEvent(vin, event, e);
        }

    }

    public void closeSession() {
        if (this.sessionManager != null) {
            this.sessionManager.close();
        }

    }

    public void saveDkd(String vin, String dkdHash, String cert) {
        // An existing entry for the VIN is replaced, and the whole store is persisted right after.
        this.dkdStore.entries.put(vin, new DkdEntry(dkdHash, cert));
        this.dkdStore.persist();
    }

    public void handleSessionError(KPPException e) {
        this.sessionManager.handleError(e);
    }

    public void clearAllDkds(String userId) {
        // Logs out first, then removes every authenticator recorded in the user's scenes set from
        // uauth before building the native removal request.
        try {
            this.logout();
            UserDataStore userDataStore = new UserDataStore();
            userDataStore.setContext(this.getApplicationContext());
            userDataStore.initUser(userId);
            Set<String> scenes = userDataStore.preferences.getStringSet("scenes", new HashSet<String>());
            AuthType authType;
            for (String sceneKey : scenes) {
                authType = new AuthType(sceneKey);
                UAuthApi.removeAuthenticator(authType.getAuthenticatorType(), authType.getScene());
            }

            // Chain layout: a leading count byte, then for each found DKD id a 4-byte length from
            // ApduReader followed by the id bytes; two 32-byte ids give 1 + 2 × (4 + 32) = 73
            // bytes with a leading 2.
            List<Byte> bytes = new ArrayList<>();
            int[] sceneIds = new int[]{2, 3};
            bytes.add((byte) 0);
            byte dkdCount = 0;
            for (int i = 0; i < UAuthApi.AuthenticatorType.values().length; i++) {
                for (int j = 0; j < 2; j++) {
                    // Every authenticator type is tried with scene ids 2 and 3, using the type
                    // name and scene joined by a comma as the key; missing hashes are skipped.
                    String hashForAuthType = userDataStore.getHashForAuthType(UAuthApi.AuthenticatorType.values()[i].name() + "," + sceneIds[j]);
                    byte[] dkdId = hashForAuthType == null ? null : HexUtil.fromHex(hashForAuthType.toCharArray());
                    if (dkdId != null) {
                        ++dkdCount;
                        // 每个dkd前写入4字节长度
                        byte[] lengthBytes = ApduReader.toBytes(dkdId.length);

                        for (int k = 0; k < 4; k++) {
                            bytes.add(lengthBytes[k]);
                        }

                        for (byte idByte : dkdId) {
                            bytes.add(idByte);
                        }
                    }
                }
            }

            // The placeholder byte at index 0 is overwritten with the final count once all ids are
            // known.
            bytes.set(0, dkdCount);
            byte[] dkdChain = new byte[bytes.size()];

            for (int i = 0; i < bytes.size(); i++) {
                dkdChain[i] = bytes.get(i);
            }

            this.logger.logInfoMessage(TAG, "dkd chain is: " + HexUtil.toHex(dkdChain));
            // Native device data is removed before the user's preferences and the dkdMap.txt file
            // are wiped; any exception skips the remaining steps and is only logged.
            DkfBase.deviceDataRemove(dkdChain);
            userDataStore.preferences.edit().clear().commit();
            userDataStore.deleteFile("dkdMap.txt");
        } catch (Exception e) {
            this.logger.logErrorMessage(TAG, e.getMessage());
        }

    }

    public void notifyBleState(final String vin, final BleEventInterface.State event, final boolean disconnect) {
        this.bleManager.disconnectLink(vin, event, disconnect);
    }

    public void setSessionActive(boolean active) {
        this.sessionManager.sessionActive = active;
    }

    public void sendSessionData(byte[] sign) {
        this.sessionManager.sendSessionData(sign);
    }

    public void clearSession() {
        this.sessionManager = null;
    }

    public UAuthApi.AuthenticatorType getAuthenticatorType() {
        try {
            // Returns null if the stored BLE auth info cannot be read.
            AuthType type = this.keyStore.getBleAuthInfo();
            return type.getAuthenticatorType();
        } catch (Exception e) {
            this.logger.logErrorMessage(TAG, "Get auth type failed" + e.getMessage());
            return null;
        }
    }

    public String getDkdHash() {
        try {
            AuthType authType = this.keyStore.getBleAuthInfo();
            return this.keyStore.getHashForAuthType(authType.toKey());
        } catch (Exception e) {
            this.logger.logErrorMessage(TAG, "Get dkd hash failed" + e.getMessage());
            return null;
        }
    }

    public void initLogger(AuthStateListener callback) {
        // Logs now go to the remote callback while keeping the enabled state; the holder, native
        // logging and KppLogger are all pointed at the new logger.
        this.logger = new SwitchableLogger(new LogRemoteAdapter(callback), this.logger.enabled);
        this.loggerHolder.value = this.logger;
        // kpp底层log 切换过来使用远程log
        NativeLog.logger = new LogAdapter2(this);
        KppLogger.logger = this.logger == null ? KppLogger.defaultLogger : this.logger;
    }

    public void setAuthenticatorProvider(SessionListener provider) {
        this.authenticatorProvider = provider;
    }

    public void setBuildingSecureSession(boolean buildingSecureSession) {
        this.sessionManager.secureSession.setBuildingSecureSession(buildingSecureSession);
    }

    public void setHasOperation(boolean hasOperation) {
        this.sessionManager.secureSession.setHasOperation(hasOperation);
    }

    public void resetVehicleInit() {
        // Failures such as a missing session are swallowed; the session's pending timeout runnable
        // is also cancelled.
        try {
            this.sessionManager.secureSession.setVehicleInit(false);
            this.sessionManager.handler.removeCallbacks(this.sessionManager.timeoutRunnable);
        } catch (Exception ignored) {
            ;
        }

    }

    public void setBleAddress(String address) {
        this.eventHandler.forwardInstructionFor(address);
    }

    public boolean hasDkd(String vin) {
        return this.dkdStore.entries.containsKey(vin);
    }

    public void removeDkd(String vin) {
        // The store is persisted even when no entry existed for the VIN.
        this.dkdStore.entries.remove(vin);
        this.dkdStore.persist();
    }

    public void createSession() {
        // Built only once until clearSession drops it, using whatever remote authenticator is in
        // session at that moment.
        if (this.sessionManager == null) {
            this.sessionManager = new CarOpSession(this, this.session, new DkSessionHelper(this.connectionManager));
        }
    }

}
