/*
 * Facade over the digital-key SDK: most public methods forward to a bound KppManager remote
 * service and wrap the caller's callback in a stub or forwarder object that the service calls
 * back. initSDK starts binding KPPService, but remoteService stays null until setRemoteService is
 * called; until then, methods with a null check report SDK_INIT_ERROR "Sdk not init" to the
 * caller's failure callback, and the others throw or silently swallow. The shared state is
 * remoteService, contextHolder (whose context several methods overwrite with the caller's Context
 * before a remote call), logger with logHolder, bleEventImpl, and the NFC pair nfcHelper and
 * nfcBindCardImpl. NFC binding needs this call order: setNfcBindCardImpl, startBindCard, then
 * enableForeground and resolveIntent, and finally disableForeground before stopBindCard. The two
 * DKD lookups read per-user files through UserDataStore and do not use the service.
 */
package com.fennetix.kppsdkv2.digitalkey;

import app.auth.store.UserDataStore;
import app.ble.session.AuthManager;
import app.ble.session.AuthType;
import app.ble.session.BindCardListener;
import app.ble.session.BleEventLogger;
import app.ble.session.BleInitStub;
import app.ble.session.CalibrationDownloadStub;
import app.ble.session.CalibrationStub;
import app.ble.session.CarOperationStub;
import app.ble.session.ChangePassWordAdapter;
import app.uauth.remote.RemoteAuthenticator;
import app.ble.session.ConnectStub;
import app.ble.session.DisconnectStub;
import app.ble.session.DkCallbackHolder;
import app.ble.session.DkListStub;
import app.ble.session.InstructionListStub;
import app.ble.session.KppServiceConnection;
import app.ble.session.LoginCallbackImpl;
import app.ble.session.RevokeCallbackAdapter;
import app.ble.session.ShareReqStub;
import app.ble.session.UpdateDkListStub;
import app.card.nfc.NfcBinder;
import app.kpp.ipc.KppManager;
import app.kpp.ipc.LogAdapter;
import app.kpp.ipc.LogHolder;
import app.kpp.vehicle.callback.AuthenticateForwarder;
import app.kpp.vehicle.callback.BleEventForwarder;
import app.kpp.vehicle.callback.LogInterfaceForwarder;
import app.kpp.vehicle.callback.LoginSdkForwarder;
import app.ble.session.OtaStatusForwarder;
import app.ble.session.OtaStatusForwarderAlt;
import app.kpp.vehicle.callback.PreInstructionForwarder;
import app.ble.session.TrustedCertListForwarder;
import app.ble.session.VehicleModuleForwarder;
import app.kpp.context.ContextHolder;
import app.common.util.text.LogStrings;
import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.kppsdkv2.digitalkey.callback.AuthenticateCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.BleOtaStatusCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.CalibrationCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.CarOperationCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.ChangePassWordCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.ConnectCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKDInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.DisconnectCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DkRevokeReqCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DkShareReqCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.DownLoadCalibrationDataCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.GetVehicleModuleCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPBleInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPDestroyCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPDkdInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPSdkInitCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPUpdateDkListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.LogInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.LoginSdkCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.NfcBindCardInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.RequestInstructionListCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.RssiCallback;
import com.fennetix.kppsdkv2.digitalkey.callback.ScannedVehicleImpl;
import com.fennetix.kppsdkv2.digitalkey.callback.TrustedCertListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;
import com.fennetix.uauth.RemoteAuthenticatorType;
import com.fennetix.uauth.UAuthApi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are public, so any holder of the instance can replace them directly and skip the
 * setters' side effects; for example, assigning bleEventImpl directly registers no
 * BleEventForwarder with the service.
 */
public class KPPManager {

    public AuthManager sessionManager;
    public BleEventInterface bleEventImpl;
    /**
     * Built during field initialization, before the constructor body runs, and used as the
     * fallback for bleEventImpl.
     */
    public BleEventInterface defaultBleEvent = new BleEventLogger(this);
    public KppManager remoteService;
    public HandlerThread workThread;
    public final LogHolder<LogInterface> logHolder;
    public DKDInterface dkdEnrollImpl;
    public ContextHolder contextHolder;
    /**
     * Only defaultLog has an initializer here; the constructor then points logger at it, so
     * logging works before setLogImpl is called.
     */
    public LogInterface logger, defaultLog = new LogAdapter();
    public String version = "2.0.19-139-g46b5454-dev";
    public static String TAG = "KPPManager";
    public NfcBinder nfcHelper;
    public NfcBindCardInterface nfcBindCardImpl;

    /**
     * Runs once, through InstanceHolder; it starts workThread, and no code in this class ever
     * quits that thread.
     */
    public KPPManager() {
        List<UUID> uuids = new ArrayList<>();
        UUID temp = UUID.fromString("1bd5ea8d-0fc3-4171-a567-bc22347dd32b");

        // logHolder starts out wrapping defaultLog, and setLogImpl swaps its value only once the
        // service is bound.
        logHolder = new LogHolder<>(defaultLog);
        logger = defaultLog;
        bleEventImpl = defaultBleEvent;

        workThread = new HandlerThread("workHandlerThread");
        workThread.start();
    }

    /**
     * Holder idiom: the JVM initializes InstanceHolder on the first getInstance call, so the
     * constructor and its thread start run once, and only when first needed.
     */
    private static class InstanceHolder {
        public static final KPPManager INSTANCE = new KPPManager();
    }

    public static KPPManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static accessors that take the manager as an argument, for code that holds a manager
     * reference; setRemoteService returns the service it stored.
     */
    public static KppManager getRemoteService(KPPManager manager) {
        return manager.remoteService;
    }

    public static KppManager setRemoteService(KPPManager manager, KppManager service) {
        manager.remoteService = service;
        return service;
    }

    public static LogHolder getLogHolder(KPPManager manager) {
        return manager.logHolder;
    }

    public static DKDInterface getDkdEnrollImpl(KPPManager manager) {
        return manager.dkdEnrollImpl;
    }

    public static ContextHolder getContextHolder(KPPManager manager) {
        return manager.contextHolder;
    }

    public static NfcBindCardInterface getNfcBindCardImpl(KPPManager manager) {
        return manager.nfcBindCardImpl;
    }

    /**
     * start ble
     *
     * @return result from the service, false if sdk not init
     */
    public boolean startBle() {
        try {
            // Returns the service's isInitialized answer; returns false when no service is set or
            // the remote call fails.
            if (remoteService == null) {
                return false;
            }
            return remoteService.isInitialized();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * stop ble
     *
     * @return result from the service, false if sdk not init
     */
    public boolean stopBle() {
        try {
            if (remoteService == null)
                return false;
            // Returns the service's isSupported answer, with the same false fallbacks as startBle.
            return remoteService.isSupported();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getSecureSession() {
        try {
            // No null check here: before binding this throws NullPointerException, because only
            // RemoteException is caught.
            return remoteService.isReady();
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * get connected vehicle id
     */
    public String getConnectedCar() {
        try {
            // Catches every Exception, so an unbound service yields null rather than throwing.
            return remoteService.getProviderName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * get sdk version
     */
    public String getVERSION() {

        return TextUtils.isEmpty("") ? version : "";
    }

    /**
     * get client DeviceId
     */
    public String getDeviceId() {
        // Only RemoteException maps to null; an unset remoteService throws NullPointerException to
        // the caller.
        try {
            return remoteService.getSessionToken();
        } catch (RemoteException e) {
            return null;
        }
    }

    /**
     * init sdk
     */
    public void initSDK(Context ctx, KPPSdkInitCallback cb) {
        // contextHolder is created only here, so later methods that write contextHolder.context
        // throw NullPointerException if initSDK never ran.
        contextHolder = new ContextHolder(ctx);
        logger.logDebugMessage(TAG, "start bind kpp service");
        Intent intent = new Intent(ctx, KPPService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, and the connection is
        // delivered asynchronously, so remoteService can still be null right after this returns;
        // cb goes to KppServiceConnection along with this manager.
        ctx.bindService(intent,
                new KppServiceConnection(this, cb),
                Context.BIND_AUTO_CREATE);
    }

    /**
     * init ble
     */
    public void initBLE(Application app, KPPBleInitCallback cb) {
        try {
            if (remoteService == null) {
                // The "not init" failure reaches cb synchronously, while a RemoteException is only
                // printed, and cb then hears nothing.
                cb.BleInitFailure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
            } else {
                remoteService.initBle(new BleInitStub(this, cb));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Get self calibrate data
     *
     * @param impl Callback
     */
    public void setDownloadCalibrationDataImpl(DownLoadCalibrationDataCallback impl) {
        try {
            if (remoteService == null)
                return;
            // Returns silently when unbound, so impl is never told that registration did not
            // happen.
            remoteService.registerNotifyListener(new CalibrationDownloadStub(this, impl));
        } catch (RemoteException e) {
        }
    }

    /**
     * set list callback
     */
    public KPPManager setUpdateDKListImpl(DKListInterface dkInterface) {
        try {

            // No null check: an unbound service throws NullPointerException; the method returns
            // this so setters can be chained.
            remoteService.registerKeyListener(new DkListStub(this, dkInterface));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * update digital key list
     *
     * @param callback update result callback
     */
    public void updateDkList(KPPUpdateDkListCallback callback) {
        try {
            if (remoteService == null) {
                callback.onUpdateListFailure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
                return;
            }
            // The result reaches callback through UpdateDkListStub once the service invokes it;
            // when unbound, the failure is reported at once.
            remoteService.registerPolicyListener(new UpdateDkListStub(this, callback));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * init dkd after login success
     *
     * @param cxt
     * @param initCertNo
     * @param authType
     * @param userName
     * @param password
     * @param cb
     */
    public void initDKD(Context cxt, String initCertNo, int authType, String userName,
                        String password, KPPDkdInitCallback cb) {
        // DKD init goes through login: its outcome goes to a LoginCallbackImpl built with cxt,
        // authType and cb, and an unbound service makes login call that impl's onFailure.
        login(cxt, userName, password, new LoginCallbackImpl(this, cxt, authType, cb));
    }

    public void updateInstructionList(RequestInstructionListCallback callback) {
        try {
            // Catches every Exception, so an unbound service or a remote failure leaves callback
            // uncalled.
            remoteService.registerEventListener(new InstructionListStub(this, callback));
        } catch (Exception e) {
        }
    }

    /**
     * Reads a static field of DkCallbackHolder, so the value does not belong to this instance.
     */
    public DKListCallback getDKListCallback() {
        return DkCallbackHolder.callback;
    }

    /**
     * register authenticator
     *
     * @param cxt           context
     * @param authenticator can be one of UAuthApi.AuthenticatorType ordinal
     * @param cb            register callback
     */
    public void setAuthenticator(Context cxt, int authenticator, boolean enable, AuthenticateCallback cb) {

        try {
            if (remoteService == null) {
                cb.onFailure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
            } else {
                // The shared context is replaced only on the bound path, before the remote call
                // that may use it.
                contextHolder.context = cxt;
                // The raw ordinal is wrapped in RemoteAuthenticatorType, and the service's answer
                // reaches cb through AuthenticateForwarder.
                remoteService.setAuthenticatorEnabled(new RemoteAuthenticatorType(authenticator), enable, new AuthenticateForwarder(cb));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }

    /**
     * is support certain authenticator
     *
     * @param authenticator such as UAuthApi.AuthenticatorType.FINGER_PRINT.ordinal()
     * @return the service's support check of the authenticator, false on remote error
     */
    public boolean isSupportFingerPrint(int authenticator) {
        // Throws ArrayIndexOutOfBoundsException for an ordinal outside the enum.
        UAuthApi.AuthenticatorType type = UAuthApi.AuthenticatorType.values()[authenticator];
        try {
            // Unlike a remote error, an unset remoteService throws NullPointerException here.
            return remoteService.isAuthenticatorSupported(new RemoteAuthenticatorType(authenticator));
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * is user bind certain authenticator
     *
     * @param authenticator such as UAuthApi.AuthenticatorType.FINGER_PRINT.ordinal()
     * @return true, bind, false not bind
     */
    public boolean isUserBind(int authenticator) {
        try {
            // Returns the service's isAuthenticatorEnabled result. Returns false on a remote
            // error, and throws NullPointerException when unbound.
            return remoteService.isAuthenticatorEnabled(new RemoteAuthenticatorType(authenticator));
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * remove user binding of certain authenticator
     *
     * @param authenticator such as UAuthApi.AuthenticatorType.FINGER_PRINT.ordinal()
     * @return result from the service, false on remote error
     */
    public boolean removeUserBind(int authenticator) {
        try {
            // As setAuthenticator(type, false): the service removes the key and its DKD record.
            boolean[] removed = new boolean[1];
            // The one-element array lets the anonymous callback write a result that the enclosing
            // method can read. The method returns true only if onSuccess ran before
            // setAuthenticatorEnabled returned; if the answer arrives later, it returns false.
            remoteService.setAuthenticatorEnabled(new RemoteAuthenticatorType(authenticator), false, new AuthenticateForwarder(new AuthenticateCallback() {
                public void onSuccess() {
                    removed[0] = true;
                }

                public void onFailure(KPPException e) {
                }
            }));
            return removed[0];
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * logout sdk
     */
    public void logout() {

        try {

            // Only RemoteException is caught, so calling logout before binding throws
            // NullPointerException.
            remoteService.release();
        } catch (RemoteException e) {

        }
    }

    /**
     * login sdk
     *
     * @param cxt
     * @param user
     * @param password
     */
    public void login(Context cxt, String user, String password, LoginSdkCallback cb) {

        try {

            if (remoteService == null) {
                cb.onFailure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
            } else {
                // The credentials go to the service as given, and LoginSdkForwarder relays the
                // outcome to cb.
                remoteService.registerRequestListener(user, password, new LoginSdkForwarder(cb));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }

    /**
     * reset sdk
     */
    public void closeSDK() {
        try {
            // Catches every Exception, so closeSDK is a no-op when unbound.
            remoteService.reset();
        } catch (Exception e) {
        }
    }

    /**
     * synchronized connect car
     * if call back cb null,return failure through Ble event interface
     *
     * @param vehicleId car Id
     * @param cb        connect callback
     */
    public synchronized void connectCar(String vehicleId, ConnectCallback cb) {
        try {

            if (remoteService == null) {
                // cb takes precedence; bleEventImpl gets the failure only when cb is null, and if
                // both are null the failure is dropped.
                if (cb != null) {
                    cb.Failure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
                } else if (bleEventImpl != null) {
                    bleEventImpl.onBleEvent(vehicleId,
                            BleEventInterface.State.CONNECT_FAIL,
                            new KPPException(KPPException.SDK_INIT_ERROR,
                                    "Sdk not init"));
                }
            } else {
                // ConnectStub receives this manager and cb, so a null cb is passed through to the
                // stub as is.
                remoteService.registerMessageListener(vehicleId, new ConnectStub(this, cb));
            }
        } catch (RemoteException e) {

        }
    }


    /**
     * disconnect car
     * if call back cb null,return failure through Ble event interface
     *
     * @param id car Id
     */
    public void disconnectCar(String id, DisconnectCallback cb) {
        try {
            if (remoteService == null) {
                if (cb != null) {
                    cb.Failure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
                } else if (bleEventImpl != null) {
                    // A disconnect failure is reported with State.CONNECT_FAIL, the same state
                    // connectCar uses, so listeners must use the vehicle id and exception to tell
                    // them apart.
                    bleEventImpl.onBleEvent(id, BleEventInterface.State.CONNECT_FAIL,
                            new KPPException(KPPException.SDK_INIT_ERROR,
                                    "Sdk not init"));
                }
            } else {
                remoteService.registerPinListener(id, new DisconnectStub(this, cb));
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * does nothing
     *
     * @param cb
     */
    public void cleanUserData(KPPDestroyCallback cb) {

    }

    /**
     * set log impl
     */
    public KPPManager setLogImpl(LogInterface impl) {

        // logger is replaced even when unbound, but logHolder and the service-side forwarder are
        // updated only when bound, so call this again after binding to route service logs to impl.
        logger = impl;
        try {
            if (remoteService != null) {
                logHolder.value = impl;
                remoteService.registerAuthStateListener(new LogInterfaceForwarder(logHolder, impl));
            }
        } catch (Exception e) {
            // The error is logged through the new impl rather than through the previous logger.
            impl.logErrorMessage(TAG, e.getMessage());
        }
        return this;
    }

    /**
     * trusted vehicle list
     */
    public void setTrustedCertList(String array[], TrustedCertListCallback callback) {
        try {

            if (remoteService == null) {
                callback.onFailure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
            } else {
                // The array goes to the service as given, and TrustedCertListForwarder delivers
                // the result to callback.
                remoteService.requestPermissions(array, new TrustedCertListForwarder(this, callback));
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * share digital key
     *
     * @param dkid          digital key id
     * @param startTime     share start time
     * @param expireTime    share expire time
     * @param sharedWith    will shared with client Id
     * @param remoteAuthTimes  current authentication time
     * @param remoteAuthenticatorType current authentication type
     * @param shareResultCb    share result callback
     */
    public void shareDk(Context cxt, String dkid, long startTime, long expireTime,
                        long valDays, String sharedWith, int remoteAuthTimes, int remoteAuthenticatorType,
                        DkShareReqCallback shareResultCb
    ) {

        try {

            if (remoteService == null) {
                // Failures arrive through onSignFailure; valDays, which the javadoc does not
                // describe, is passed to the service unchanged.
                shareResultCb.onSignFailure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
            } else {
                // The shared context is replaced before the remote call, as in setAuthenticator
                // and revokeDk.
                contextHolder.context = cxt;

                remoteService.recordEvent(dkid, startTime, expireTime, valDays, sharedWith,
                        remoteAuthTimes, remoteAuthenticatorType, new ShareReqStub(this, shareResultCb));
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * revoke digital key
     *
     * @param cxt
     * @param dk
     * @param authenticateType UAuthApi.AuthenticatorType ordinal
     * @param callback         revocation callback
     */
    public void revokeDk(Context cxt, String dk, int authenticateType,
                         DkRevokeReqCallback callback) {


        try {

            if (remoteService == null) {
                callback.onSignFailure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
            } else {
                contextHolder.context = cxt;
                // dk and the authenticator ordinal go to the service, and RevokeCallbackAdapter
                // relays the result to callback.
                remoteService.registerNotifier(dk, authenticateType, new RevokeCallbackAdapter(this, callback));
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * set ble event impl
     */
    public KPPManager setBleEventImpl(BleEventInterface impl) {

        // Same pattern as setLogImpl: the field changes at once, but the service is told only when
        // bound.
        bleEventImpl = impl;
        try {
            if (remoteService != null) {
                remoteService.registerTaskListener(new BleEventForwarder(impl));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * save auto connect list
     */
    public void saveAutoConnectList(String[] autoConnectList) {

        try {
            // No null check, and only RemoteException is caught, so this throws
            // NullPointerException before binding.
            remoteService.removeItems(autoConnectList);
        } catch (RemoteException e) {
        }
    }

    /**
     * set auto connect
     */
    public void setAutoConnect(boolean autoConnect) {
        try {
            // Same precondition as saveAutoConnectList: the service must already be bound.
            remoteService.setDebugMode(autoConnect);
        } catch (RemoteException e) {
        }
    }

    /**
     * operate car
     *
     * @param operationData operation data
     * @param callback callback
     */
    public void operateCar(Context cxt, byte[] operationData, CarOperationCallback callback) {
        try {
            if (remoteService == null) {
                callback.onOperationFailure(new KPPException(KPPException.SDK_INIT_ERROR, "Sdk not init"));
            } else {
                contextHolder.context = cxt;
                // The operation bytes go to the service as given, and CarOperationStub delivers
                // the outcome.
                remoteService.submitData(operationData, new CarOperationStub(this, callback));
            }
        } catch (Exception e) {
            // Catches every Exception, including a NullPointerException from an unset
            // contextHolder, logs it, and reports it to callback so that callback always hears
            // about the failure.
            logger.logErrorMessage(TAG, LogStrings.builder("Operate car fail")
                    .append(e.getMessage())
                    .toString());
            // Errors are wrapped with the fixed code 9001001 and the exception's message.
            callback.onOperationFailure(new KPPException(9001001, e.getMessage()));
        }
    }

    public KPPManager setDKDEnrollImpl(DKDInterface dkdInterface) {

        // Only stored here; nothing is registered with the service, and other code reads it
        // through getDkdEnrollImpl.
        dkdEnrollImpl = dkdInterface;
        return this;
    }

    /**
     * connected device
     *
     * @return always null
     */
    public String getAllConnectedDevice() {


        return null;
    }

    /**
     * check if digital key exist
     *
     * @param context
     * @return true exist, false not exist
     */
    public boolean checkDkExist(Context context, String id, String dk,int authType) {
        // Catches every Exception, as getConnectedCar does, so an unbound service (the key screen of a
        // user who is not logged in) answers false.
        try {
           return remoteService.verifyCode(id,dk,authType);
        } catch (Exception e) {
            e.printStackTrace();
        }

       return false;
    }

    /**
     * clear certain dkd
     * @param context
     * @param userId
     */
    public void removeDdkByType(Context context, String userId,int authType) {

        // A fresh UserDataStore is made for each call; uid is cleared before initUser so the store
        // is scoped to userId alone.
        UserDataStore userDataHelper = new UserDataStore();
        userDataHelper.context = context;
        userDataHelper.uid = null;

        userDataHelper.initUser(userId);

        // The key comes from AuthType(authType).toKey(), the same key getDkdCertNum compares each
        // record's authType against.
        userDataHelper.removeDkByAuthType(new AuthType(authType).toKey());


    }

    /**
     * get Dkd serial number
     * @param context
     * @param userId
     * @param authType
     * @return serial number, or null if not found
     */
    public String getDkdCertNum(Context context, String userId,int authType) {

        UserDataStore userDataHelper = new UserDataStore();
        userDataHelper.context = context;
        String targetSerialNum = null;
        userDataHelper.uid = null;

        userDataHelper.initUser(userId);
        String targetAuthType = new AuthType(authType).toKey();

        // The file holds JSON records joined by "###", each with "authType" and "sn" fields.
        String dkdMaps = userDataHelper.readFile("dkdMap.txt");



        // A missing file (null) gives an empty array, so the loop is skipped and null is returned.
        String[] dkMaps = dkdMaps == null ? new String[0] : dkdMaps.split("###");

        try{

            // Example: for the content {"authType":"k1","sn":"A"}###{"authType":"k2","sn":"B"} and
            // a target key "k2", the first record does not match, the second does, and "B" is
            // returned; the first match wins and ends the scan.
            for(String dkMap : dkMaps){
                if(dkMap != null){
                    JSONObject jsonObject = new JSONObject(dkMap);
                    String recordAuthType = jsonObject.getString("authType");

                    if(recordAuthType.equals(targetAuthType)){
                       targetSerialNum = jsonObject.getString("sn");
                      break;
                    }
                }
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

        return targetSerialNum;
    }

    /**
     * clean user data
     * @param userName
     */
    public void cleanUserData(String userName){
        try {
            // Only RemoteException is caught, so this throws NullPointerException when unbound.
            remoteService.removeKey(userName);
        } catch (RemoteException e) {
        }
    }

    /**
     * get vehicle ota status
     * @param vehicleId vehicle id
     * @param callback OTA status callback
     */
    public void checkVehicleVersion(String vehicleId, BleOtaStatusCallback callback){

        try {
            // Catches every Exception, so an unbound service only prints a trace, and callback
            // hears nothing.
            remoteService.registerFileCallback(vehicleId,new OtaStatusForwarder(this,callback));
        } catch (Exception e) {
          e.printStackTrace();
        }
    }



    /**
     * update vehicle image
     * @param vehicleId vehicle id
     * @param callback OTA status callback
     */
    public void updateVehicleImage(String vehicleId, BleOtaStatusCallback callback){
        try {
            // Failures are logged rather than sent to callback.
            remoteService.unregisterFileCallback(vehicleId,new OtaStatusForwarderAlt(this,callback));
        } catch (Exception e) {
          logger.logErrorMessage(TAG,LogStrings.builder("Update failed")
              .append(e.getMessage())
              .toString());
        }
    }

    public void verifyVehicleImage(){

        try{
            // Failures are logged through logger, and nothing is returned to the caller.
            remoteService.clearListeners();
        }catch (Exception e){
          logger.logErrorMessage(TAG,LogStrings.builder("Verify failed")
              .append(e.getMessage())
              .toString());
        }
    }

    /**
     * forward instruction
     * @param preInstructionInterface callback
     */
    public void setForwardInstructionImpl(PreInstructionInterface preInstructionInterface) {
        // Logs at error level on every call, before registering.
        logger.logErrorMessage(TAG , "setForwardInstructionImpl");

        try {
            remoteService.registerStatusListener(new PreInstructionForwarder(preInstructionInterface));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void reportScanningVehicle(ScannedVehicleImpl scannedVehicle) {

    }


    public void reportRssi(RssiCallback rssiCallback) {

    }

    /**
     * start bindcard
     * @param src card info
     */
    public void startBindCard(String src,Activity activity) {
        try {
            // getSdkName is read from the service, so an unbound service throws
            // NullPointerException here, which is caught and reported as code -1 "Unknown error".
            nfcHelper = new NfcBinder(src, remoteService.getSdkName(), activity);
            nfcHelper.bindTarget = new BindCardListener(this);
            // Start success is reported only if setNfcBindCardImpl was called beforehand.
            if(nfcBindCardImpl != null){
                //send success callback
                nfcBindCardImpl.onStartSuccess();
            }

        }catch (Exception e) {
            //send failure callback
            if(nfcBindCardImpl != null){
                // KPPException instances are passed through unchanged; any other exception becomes
                // code -1.
                if(e instanceof KPPException)
                    nfcBindCardImpl.onStartFailure((KPPException) e);
                else
                    nfcBindCardImpl.onStartFailure(new KPPException(-1,"Unknown error"));
            }
        }

    }

    /**
     * stop nfc
     */
    public void stopBindCard(){
        // Call disableForeground before this method, because once nfcHelper is null,
        // disableForeground does nothing.
        if (nfcHelper != null) {
            nfcHelper = null;
        }
        // The listener is cleared too, so setNfcBindCardImpl must be called again before the next
        // startBindCard.
        if(nfcBindCardImpl != null)
            nfcBindCardImpl = null;
    }


    /**
     * Tag intents are ignored until startBindCard has created nfcHelper.
     */
    public void resolveIntent(Intent intent) {
        if(nfcHelper != null)
            nfcHelper.handleTagIntent(intent);
    }


    public void setNfcBindCardImpl(NfcBindCardInterface listener){
        nfcBindCardImpl = listener;

    }


    public void enableForeground(Activity activity) {
        // Android's foreground dispatch sends tag intents to this activity while it is in the
        // foreground; it must be called while the activity is resumed and must be paired with
        // disableForeground.
        if(nfcHelper != null)
            nfcHelper.nfcAdapter.enableForegroundDispatch(
                    activity,
                    nfcHelper.pendingIntent,
                    nfcHelper.filters,
                    nfcHelper.techLists);
    }


    public void disableForeground(Activity activity) {

        if(nfcHelper != null)
            nfcHelper.nfcAdapter.disableForegroundDispatch(activity);

    }

    /**
     * destroy dk resource after application destroyed
     * @throws RemoteException
     */
    @Override
    public void finalize() throws RemoteException {
        logger.logErrorMessage(TAG,"Destroy handle after app quit");
        try{
            DkfBase.a();
        }catch (Exception e){

        }

    }

    /**
     * change user password
     * @param cxt context
     */
    public void changePassword(Context cxt,ChangePassWordCallback changePassWordCallback) {
        // Uses sessionManager, which is not assigned in this class. 2 is the scene of the password
        // key whose password is changed (see AuthType.getScene).
        contextHolder.context = cxt;
        // The result goes to ChangePassWordAdapter together with sessionManager; this path does
        // not use remoteService.
        new RemoteAuthenticator(contextHolder).queryStatus(2, new ChangePassWordAdapter(sessionManager, changePassWordCallback));
    }


    /**
     * self calibrate
     * @param callback
     */
    public void selfCalibration(int type, CalibrationCallback callback) {

        // The service is checked before the try block, and the failure message here is in lower
        // case.
        if (remoteService == null){
            callback.onFailure(new KPPException(KPPException.SDK_INIT_ERROR,"sdk not init"));
            return;
        }

        try {
            // type goes to the service unchanged, and CalibrationStub delivers the result to
            // callback.
            remoteService.registerCallbackWithId(type,new CalibrationStub(this,callback));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void getVehicleModel(GetVehicleModuleCallback callback) {
        try {
            // No null check: an unbound service throws NullPointerException, because only
            // RemoteException is caught.
            remoteService.registerAuthListener(new VehicleModuleForwarder(this,callback));
        } catch (RemoteException e) {
           e.printStackTrace();
        }
    }

}
