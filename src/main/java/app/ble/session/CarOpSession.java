/*
 * Drives one vehicle's secure session over GATT channel 5, using DkfBase to pack requests and
 * check replies. A build runs sk begin, whose parse stores the SHA-256 of the derived key in
 * skKey. It then runs sk end, where an authenticator signs and the signed JSON is packed and sent.
 * onStepComplete marks the session open, and heartbeats keep it alive. Every request goes through
 * sendRawRequest, which arms a TimeoutHandle on the session's Handler. Reply errors are rewrapped
 * by getErrorCode with a per-step argument: 3 certify, 5 sk, 8 and 9 heartbeat, 11 operate. State
 * lives in SecureSession's flags, secureSessionBuilt, and the retry counters that the failure
 * handlers share.
 */
package app.ble.session;

import static app.storage.local.prefs.ApduReader.getDeviceAddress;
import static app.core.apdu.ApduReader.getErrorCode;

import app.util.hex.HexUtil;
import app.core.apdu.ApduReader;
import ble.packet.transfer.GattSession;
import app.task.TaskFuture;
import promise.Promise;
import promise.timeout.TimeoutHandle;
import app.kpp.ipc.BlobCallback;
import app.uauth.remote.AuthenticatorManager;

import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.dkfjava.utils.KppException;
import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.SecureSession;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import com.fennetix.kppsdkv2.service.KPPService;
import com.fennetix.uauth.UAuthApi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and keeps the secure session with the vehicle and sends
 * vehicle operations over the BLE channel.
 */
public class CarOpSession {
    /**
     * The authenticator used for the sk end signature; buildSecureSession always passes this one
     * to authenticate.
     */
    public AuthenticatorManager connector;
    public final KPPService service;
    /**
     * Set from the device's VIN on each autoBuildSecureSession call. It must be set before
     * parseSkBegin or beginSkParse run, since both read it.
     */
    public String vehicleId;
    /**
     * The connected device holder. Its session must be a GattSession, because sendRawRequest and
     * handleResponseTimeout cast it to one.
     */
    public BleDeviceHolder vehicleInfo;
    /**
     * destroySecureSession sets this to null once no device address remains, and only the
     * constructor creates it. handleResponseTimeout is the only method here that tests it for
     * null.
     */
    public SecureSession secureSession;

    /**
     * Runs request timeouts and the vehicle-init retry; close() removes everything posted to it.
     */
    public Handler handler;
    /**
     * The lambda reads the pendingRequest field when it fires, so it acts on whichever request was
     * sent most recently.
     */
    public Runnable requestTimeoutAction;
    /**
     * Receives onError when an operation fails; while it is null, a failure only resets the
     * secureSession state.
     */
    public BlobCallback operationCallback;
    /**
     * Ends up 32 bytes after either begin parse, because both overwrite the derived value with its
     * digest.
     */
    public byte[] skKey; // SHA-256 of the sk begin result
    /**
     * Replaced by each sendRawRequest call. Its response is attached only after sendCommand
     * returns, so a timeout firing before that sees null, and handleResponseTimeout returns
     * without doing anything.
     */
    public TimeoutHandle pendingRequest;
    // Retries after an access list rejection
    public int authRetryCount = 0;
    // Retries while the vehicle is not initialised
    public int vehicleInitRetryCount = 0;
    /**
     * Supplies beginSecureSession for the auto build and computeDkId for beginSkParse.
     */
    public final DkSessionHelper keyProvider;
    /**
     * Set by the first good heartbeat reply after a build; cleared on teardown so the next build
     * reports success again.
     */
    public boolean secureSessionBuilt = false;
    /**
     * Holds the pending vehicle-init retry that SessionBuildFailureHandler posts to handler.
     */
    public Runnable timeoutRunnable;

    /**
     * new Handler() binds to the calling thread's Looper, so this needs a thread with a Looper.
     * requestTimeoutAction becomes the timeout action of every raw request.
     */
    public CarOpSession(KPPService service, AuthenticatorManager connector, DkSessionHelper keyManager) {
        this.connector = connector;
        this.service = service;
        this.keyProvider = keyManager;
        this.secureSession = new SecureSession();
        handler = new Handler();
        requestTimeoutAction = () -> handleResponseTimeout(pendingRequest.response);
    }

    public static BleDeviceHolder getVehicleInfo(CarOpSession session) {
        return session.vehicleInfo;
    }

    public static Promise dispatchVehicleRequest(CarOpSession session, byte[] data) {
        return session.sendVehicleRequest(data);
    }

    public void autoBuildSecureSession() {
        Promise<Void> promise = new Promise<>();
        // Without a connected device address, the build is refused at once with 7015001.
        if (getDeviceAddress() == null) {
            promise.rejectDirect(new KPPException(7015001, "Ble not connect"));
        } else {
            vehicleId = vehicleInfo.device.getVin();
            // A build already in progress is rejected with 255 rather than starting a second one.
            if (secureSession.isBuildingSecureSession()) {
                SwitchableLogger logConfig = service.logger;
                if (logConfig.enabled) {
                    logConfig.logger.logDebugMessage("CarOpManager", "Building secure session");
                }
                promise.rejectDirect(new KPPException(255, "Building secure session"));
            } else if (!secureSession.hasSecureSession()) {
                SwitchableLogger logConfig = service.logger;
                if (logConfig.enabled) {
                    logConfig.logger.logDebugMessage("CarOpManager", "Auto build to sk begin");
                }
                boolean ret = false;
                // 先进行sk begin过程
                try {
                    // The stored dkd hash is only checked for presence; its bytes are not passed
                    // on. A null or empty hash, or any exception from here or from
                    // beginSecureSession, leads to the "Dk not exist" event.
                    byte[] hash = getDkHash();
                    if (hash == null) {
                        ret = false;
                    } else {
                        keyProvider.beginSecureSession(vehicleId, service.getAuthenticatorType());
                        ret = true;
                    }

                } catch (Exception e) {
                    ret = false;
                }

                if (ret) {
                    // Flagged as building before the async chain starts, so a concurrent call
                    // takes the 255 branch; SessionBuildFailureHandler clears the flag on its
                    // retry codes.
                    secureSession.setBuildingSecureSession(true);
                    // promise is replaced by the one the session callback settles, so the handlers
                    // chained at the end follow the build's result.
                    promise = new Promise<>();
                    service.notifyBleEvent(vehicleId, BleEventInterface.State.BUILDING_SECURE_SESSION, null);
                    SecureSessionCallbackImpl sessionCallback = new SecureSessionCallbackImpl(this, promise);
                    Promise<Void> resultPromise = new Promise<>(new SkBeginTask(this));

                    // SkProbeFailureHandler sees a sk begin rejection first. A rejection still
                    // present after SkEndStep reaches SessionBuildFailureHandler, which picks a
                    // retry by error code.
                    resultPromise.recover(new SkProbeFailureHandler(this))
                            .then(new SkEndStep(this, sessionCallback))
                            .recover(new SessionBuildFailureHandler(this, sessionCallback));
                } else {
                    // This path leaves promise pending as well; the outcome is reported only
                    // through the event.
                    service.notifyBleEvent(vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE,
                            new KPPException(10008001, "Dk not exist"));
                }
            }
        }
        // Reached by the two early rejections, or by whatever sessionCallback does with the
        // build's promise.
        promise.chain(new OperationCompleteHandler(this), new NoopFailureHandler(this));
    }

    /**
     * Runs sk begin and then sk end without the building flag, the events or the retry handlers of
     * autoBuildSecureSession. The session callback's promise is not returned to the caller.
     */
    public final Promise<Void> startSecureSessionBuild() {

        return new Promise<>(new SkBeginTask(this)).then(new SkEndStep(this, new SecureSessionCallbackImpl(this, new Promise<>())));
    }

    /**
     * Any exception, for example from a null secureSession, reads as false.
     */
    public boolean hasOperation() {
        try {
            return secureSession.isHasOperation();
        } catch (Exception ignore) {
            return false;
        }
    }

    public final Promise<Void> certifyDkWithJson(String data) {

        try {
            // A malformed JSON or packing error comes back as a rejected promise instead of being
            // thrown.
            return sendRawRequest(buildEndPackData(data))
                    .then(new ReplyHandler(this))
                    .then(new CarOpSuccessHandler(this));
        } catch (KppException | JSONException e) {
            return Promise.reject(e);
        }
    }

    /**
     * Blocks the calling thread on operateFuture until one of the handlers given it sets a value.
     * Any exception, including one from the wait, becomes a rejected promise. Operations and
     * heartbeats share channel 5, whose answers name no request, so they take turns (both are
     * synchronized): an operation sent while a heartbeat is in flight waits for its answer.
     */
    public final synchronized Promise<byte[]> operateCar(byte[] signature) {
        try {
            SwitchableLogger logConfig = service.logger;
            String message = "Start operateCar :" + HexUtil.toHex(signature);
            if (logConfig.enabled) {
                logConfig.logger.logDebugMessage("CarOpManager", message);
            }
            TaskFuture operateFuture = new TaskFuture<>();
            Promise result = sendRawRequest(DkfBase.reqVehicleOp(signature)).then(new ResponseDecryptHandler(this, operateFuture))
                    .then(new ResultStoreHandler(this, operateFuture))
                    .recover(new RethrowFailureHandler(this, operateFuture));
            // The value a handler stored is discarded; callers read the outcome from the returned
            // promise.
            operateFuture.getValue();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return Promise.reject(e);
        }
    }

    /**
     * Uses the same wait-on-future pattern as operateCar. When an exception is thrown it never
     * propagates: after the error handling below, a resolved promise is returned.
     */
    public final synchronized Promise<Void> startHeart() {
        try {
            SwitchableLogger logConfig = service.logger;
            if (logConfig.enabled) {
                logConfig.logger.logDebugMessage("CarOpManager", "start heart");
            }
            TaskFuture heartFuture = new TaskFuture<>();
            Promise result = sendRawRequest(DkfBase.reqKeepHeart()).chain(new HeartReplyHandler(this, heartFuture), new ReportFailureHandler(this, heartFuture))
                    .recover(new HeartbeatFailureHandler(this, heartFuture));
            heartFuture.getValue();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof KppException) {
                // Only a KppException from packing is classified, using 8; any other exception
                // type is only printed.
                int error = getErrorCode(((KppException) e).getCode(), 8);
                if (error == 515) {
                    // Cleared before destroySecureSession, so that call skips its skDestroy branch
                    // and only runs the rebuild check; the rest of its teardown is done here.
                    secureSession.setHasSecureSession(false);
                    secureSessionBuilt = false;
                    service.clearTaskManager();
                    destroySecureSession(true);
                } else {
                    service.notifyBleEvent(vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE,
                            new KPPException(error, "Package heart request failed"));
                }
            }
            return Promise.resolve(null);
        }
    }

    public boolean isSecureSessionReady() {
        SwitchableLogger logConfig = service.logger;
        String message = "Secure session status:" + secureSession.hasSecureSession();
        if (logConfig.enabled) {
            logConfig.logger.logDebugMessage("CarOpManager", message);
        }
        try {
            // Also true while skEndReady is set, before onStepComplete has opened the session;
            // only hasSecureSession is logged.
            return secureSession.hasSecureSession() || secureSession.isSkEndReady();
        } catch (Exception e) {
            return false;
        }
    }

    public void keepSecureSession() {
        SwitchableLogger logConfig = service.logger;
        if (logConfig.enabled) {
            logConfig.logger.logErrorMessage("CarOpManager", "keep secure session");
        }
        // 5000 matches the 5 s heartbeat period described at refreshSession.
        service.submitTask(new InstructionStepTask(this, 5000L));
    }

    public void destroySecureSession(boolean startAuth) {
        if (secureSession.hasSecureSession()) {
            try {
                SwitchableLogger logConfig = service.logger;
                if (logConfig.enabled) {
                    logConfig.logger.logInfoMessage("CarOpManager", "destroy secure Session!");
                }
                // A failure in skDestroy is printed and teardown continues, so the flags and the
                // task manager are reset either way.
                DkfBase.skDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            secureSession.setHasSecureSession(false);
            secureSessionBuilt = false;
            // clear manager
            service.clearTaskManager();
        }
        if (getDeviceAddress() != null) {
            UAuthApi.AuthenticatorType type = service.getAuthenticatorType();
            // A rebuild starts only with a device still connected, a seamless authenticator and
            // startAuth true. close passes false; resetSession and the 515 heartbeat path pass
            // true.
            if (!secureSession.hasSecureSession() && type != null && type == UAuthApi.AuthenticatorType.SEAMLESS && startAuth) {
                autoBuildSecureSession();
            }
        } else {
            // Nothing here creates a new SecureSession; only the constructor does.
            secureSession = null;
        }
    }

    // Notifications from the vehicle are ignored.
    public void onNotify(byte[] data) {
    }

    public void onOperationFailed(KPPException e) {
        try {
            // The operation state is reset before the callback runs, so refreshSession, which
            // skips while hasOperation is true, can send heartbeats again. A RemoteException from
            // the callback is swallowed.
            secureSession.clear();
            secureSession.setHasOperation(false);
            if (operationCallback != null) {
                operationCallback.onError(e);
            }
        } catch (RemoteException exception) {
        }
    }

    /**
     * A variant of parseSkBegin that derives the key through keyProvider.computeDkId. Like
     * parseSkBegin, a KppException becomes a KPPException through getErrorCode with 5, while a
     * missing SHA-256 algorithm is rethrown unchanged.
     */
    public final void beginSkParse(byte[] bytes) throws NoSuchAlgorithmException, KPPException, KppException {
        try {
            SwitchableLogger logConfig = service.logger;
            String message = "Sk begin parse" + vehicleId;
            if (logConfig.enabled) {
                logConfig.logger.logDebugMessage("CarOpManager", message);
            }
            skKey = keyProvider.computeDkId(vehicleId, bytes);
            if (logConfig.enabled) {
                logConfig.logger.logInfoMessage("CarOpManager", "Sk begin success!");
            }
            // skKey is overwritten in two steps: first the raw derived key, then its digest.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(skKey);
            skKey = messageDigest.digest();
        } catch (KppException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            if (e instanceof KppException) {
                SwitchableLogger logConfig = service.logger;
                String message = "Sk begin failed!" + e.getMessage();
                if (logConfig.enabled) {
                    logConfig.logger.logErrorMessage("CarOpManager", message);
                }
                int error = getErrorCode(((KppException) e).getCode(), 5);
                throw new KPPException(error, e.getMessage());
            } else {
                throw e;
            }
        }
    }

    public final byte[] getDkHash() {
        String hash = service.getDkdHash();
        SwitchableLogger logConfig = service.logger;
        String message = "dkd_hash" + hash;
        if (logConfig.enabled) {
            logConfig.logger.logErrorMessage("CarOpManager", message);
        }
        // A null or empty stored hash gives null, which autoBuildSecureSession treats as no DK.
        // Otherwise the hex text is decoded to bytes.
        if (TextUtils.isEmpty(hash)) {
            return null;
        }

        char[] hex = hash.toCharArray();
        return HexUtil.fromHex(hex);
    }

    public final void endSkParse(byte[] bytes) throws KPPException, KppException {
        try {
            // Only checks the sk end reply and keeps nothing; errors use the same 5 as the begin
            // parsers.
            DkfBase.skGenEndParse(bytes);
        } catch (KppException e) {
            SwitchableLogger logConfig = service.logger;
            String message = "Sk end failed!" + e.getMessage();
            if (logConfig.enabled) {
                logConfig.logger.logErrorMessage("CarOpManager", message);
            }
            int error = getErrorCode(e.getCode(), 5);
            throw new KPPException(error, e.getMessage());
        }
        SwitchableLogger logConfig = service.logger;
        if (logConfig.enabled) {
            logConfig.logger.logInfoMessage("CarOpManager", "SK End Success!");
        }
    }

    public final void handleResponseTimeout(Promise<byte[]> promise) {
        if (promise == null) {
            return;
        }
        // Clearing the building flag stops a later autoBuildSecureSession from being refused with
        // 255; the channel-5 command is cancelled before the promise is rejected.
        if (secureSession != null) {
            secureSession.setBuildingSecureSession(false);
        }
        ((GattSession) vehicleInfo.session).cancelCommand(5);
        promise.rejectDirect(new KPPException(7014001, "no response from T-BOX for 10s, time out!"));
    }

    public final void handleCertifyResponse(byte[] reply) throws KPPException {
        try {
            // On success this logs through KPPManager's logger directly, so service.logger's
            // enabled switch does not apply; errors use 3.
            DkfBase.rspCertifyVehicle(reply);
            KPPManager.getInstance().logger.logInfoMessage("CarOpManager", "Certify DK Success!");
        } catch (KppException e) {
            e.printStackTrace();
            SwitchableLogger logConfig = service.logger;
            String message = "certify DK failure!" + e.getMessage();
            if (logConfig.enabled) {
                logConfig.logger.logErrorMessage("CarOpManager", message);
            }
            int error = getErrorCode(e.getCode(), 3);
            throw new KPPException(error, e.getMessage());
        }
    }

    public final Promise<byte[]> sendVehicleRequest(byte[] data) {
        Promise<byte[]> promise = new Promise<>();
        // The returned promise is settled by the DataTask, not by this method.
        service.submitTask(new DataTask(this, data, promise));
        return promise;
    }

    public final byte[] handleOperateResponse(byte[] data) throws KPPException {
        try {
            byte[] result = DkfBase.rspVehicleOp(data);
            // Per-operation data is cleared only for a reply that decodes; on error nothing is
            // cleared here, and the code is rewrapped with 11.
            secureSession.clear();
            SwitchableLogger logConfig = service.logger;
            String message = "Receive data" + HexUtil.toHex(result);
            if (logConfig.enabled) {
                logConfig.logger.logDebugMessage("CarOpManager", message);
            }
            return result;
        } catch (KppException e) {
            SwitchableLogger logConfig = service.logger;
            String message = "Operate failure:" + e.getCode();
            if (logConfig.enabled) {
                logConfig.logger.logDebugMessage("CarOpManager", message);
            }
            int error = getErrorCode(e.getCode(), 11);
            throw new KPPException(error, e.getMessage());
        }
    }

    public final void parseSkBegin(byte[] data) throws Exception {
        try {
            // This is the path onSkBeginResponse uses: DkfBase parses with the VIN bytes, not
            // keyProvider.
            skKey = DkfBase.skGenBeginParse(vehicleId.getBytes(), data);
            SwitchableLogger logConfig = service.logger;
            String message = "Sk begin parse" + vehicleId;
            if (logConfig.enabled) {
                logConfig.logger.logDebugMessage("CarOpManager", message);
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(skKey);
            skKey = messageDigest.digest();
        } catch (KppException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            if (e instanceof KppException) {
                int error = getErrorCode(((KppException) e).getCode(), 5);
                throw new KPPException(error, e.getMessage());
            } else {
                throw e;
            }
        }
    }

    /**
     * Expects string fields data, signature and attestablePubKeyModel, the last itself JSON with
     * an int keyType; a missing field throws JSONException. For example, keyType 2 reads a Base64
     * rawMessage from the signingParameters JSON, while keyType 1 packs an empty rawMessage. Only
     * the first byte of getKeyId(keyType) is used as the key id, and data is packed as UTF-8,
     * Android's default charset.
     */
    public static byte[] buildEndPackData(String data) throws JSONException, KppException {
        JSONObject dataJson = new JSONObject(data);
        String message = dataJson.getString("data");
        String signature = dataJson.getString("signature");
        String attestablePubKeyModel = dataJson.getString("attestablePubKeyModel");
        JSONObject pubKeyJson = new JSONObject(attestablePubKeyModel);
        int keyType = pubKeyJson.getInt("keyType");
        byte[] rawMessage = new byte[0];
        if (keyType == 2) {
            String signingParameters = dataJson.getString("signingParameters");
            JSONObject signingJson = new JSONObject(signingParameters);
            String rawMessageStr = signingJson.getString("rawMessage");
            rawMessage = Base64.decode(rawMessageStr, Base64.DEFAULT);
        }
        byte[] sgnBytes = Base64.decode(signature, Base64.DEFAULT);
        byte[] authSkKeyId = ApduReader.getKeyId(keyType);
        return DkfBase.skGenEndPack(new byte[]{authSkKeyId[0]}, // keyid
                message.getBytes(),
                rawMessage, // rawMsg
                sgnBytes // signature
        );
    }

    public final Promise<byte[]> sendRawRequest(byte[] data) {
        pendingRequest = new TimeoutHandle(handler);
        // The action is set before sendCommand so the handle is complete when it is passed.
        // response is attached afterwards, because the promise exists only once sendCommand
        // returns.
        pendingRequest.action = requestTimeoutAction;
        Promise<byte[]> promise = ((GattSession) vehicleInfo.session).sendCommand(5, data, 100L, pendingRequest);
        pendingRequest.response = promise;
        return promise;
    }

    public final Promise<Void> authenticate(AuthenticatorManager authenticatorManager, byte[] authData, UAuthApi.AuthenticatorType type) {

        // A null authenticator type is rejected with 2001003 before any work; otherwise
        // AuthTaskRunner runs as the promise's executor with the data to sign.
        if (type == null) {
            return Promise.reject(new KPPException(2001003, "authenticate failed!"));
        } else {
            SwitchableLogger logConfig = service.logger;
            String message = HexUtil.toHex(authData);
            if (logConfig.enabled) {
                logConfig.logger.logDebugMessage("CarOpManager", message);
            }
            return new Promise<>(new AuthTaskRunner(this, authenticatorManager, authData, type));
        }
    }

    public final void handleHeartResponse(byte[] replyData) throws KPPException {
        try {
            DkfBase.rspHeart(replyData);
            KPPManager.getInstance().logger.logInfoMessage("CarOpManager", "still keeping heart!");
            // Only the first good reply after a build reports BUILD_SECURE_SESSION_SUCCESS and
            // stops the device scan; later replies only log. Errors are rewrapped with 9.
            if (!secureSessionBuilt) {
                secureSessionBuilt = true;
                service.notifyBleEvent(vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_SUCCESS, null);
                service.stopDeviceScan();
            }
        } catch (KppException e) {
            e.printStackTrace();
            int error = getErrorCode(e.getCode(), 9);
            throw new KPPException(error, e.getMessage());
        }
    }

    public final Promise<Void> buildSecureSessionTask() {
        Promise promise = new Promise<>(new CertifyVehicleTask(this));
        ReconnectFailureHandler reconnectFailureHandler = new ReconnectFailureHandler(this);
        // Promise.identity passes a CertifyVehicleTask success through unchanged, while a failure
        // goes to ReconnectFailureHandler; the next pair splits the outcome before BuildSkHandler
        // runs.
        return promise.chain(Promise.identity, reconnectFailureHandler)
                .chain(new ChainSuccessHandler(this), new ChainFailureHandler(this))
                .then(new BuildSkHandler(this));
    }


    public int failCount;
    public int retryCount;
    public boolean sessionActive;
    /** Off while an image is sent, so no heartbeat interrupts the transfer. */
    public boolean sessionChecked = true;
    /**
     * Changed through setHeartbeatEnabled; refreshSession sends nothing while it is false.
     */
    public boolean heartbeatEnabled = true;

    public final void onSkBeginResponse(byte[] reply) throws Exception {
        parseSkBegin(reply);
    }

    public final void onCertifyResponse(byte[] reply) throws KPPException {
        handleCertifyResponse(reply);
    }

    /**
     * The sk end reply hook only checks the reply; the session is opened later by onStepComplete.
     */
    public final void handleReply(byte[] reply) throws KPPException, KppException {
        endSkParse(reply);
    }

    /**
     * The sk end was accepted: the session is open. Heartbeats keep it, started once per build by
     * buildSecureSessionSuccess or, when an operation waited for the sk end, by SkEndOperation.
     */
    public final void onStepComplete() {
        secureSession.setSkEndReady(false);
        secureSession.setHasSecureSession(true);
    }

    public final byte[] decrypt(byte[] reply) throws KPPException {
        return handleOperateResponse(reply);
    }

    /**
     * The result itself is not stored; only the operation data in secureSession is cleared.
     */
    public final void storeResult(byte[] result) {
        secureSession.clearOperationData();
    }

    public final void reportError(KPPException e) {
        onOperationFailed(e);
    }

    public final void handleError(KPPException e) {
        onOperationFailed(e);
    }

    public final void setHeartbeatEnabled(boolean enabled) {
        heartbeatEnabled = enabled;
        // Enabling submits the heartbeat task again through keepSecureSession. Disabling calls
        // clearTaskManager, the same call that teardown uses.
        if (enabled) {
            keepSecureSession();
        } else {
            service.clearTaskManager();
        }
    }

    /** The 5 s heartbeat of an open session; it waits while an operation has the channel (both use 5). */
    public final void refreshSession() {
        // All four conditions must hold, or the tick sends nothing; nothing is rescheduled here.
        if (sessionChecked && heartbeatEnabled && secureSession.hasSecureSession() && !hasOperation()) {
            startHeart();
        }
    }

    /** Starts the sk begin again (after the vehicle was not ready or refused the key). */
    public final Promise<Void> getSession() {
        return new Promise<>(new SkBeginTask(this));
    }

    /**
     * Re-runs the whole automatic build with its guards, so it is refused while a build is in
     * progress and does nothing if a session is open.
     */
    public final void retryConnect() {
        autoBuildSecureSession();
    }

    /**
     * Sk end: the authenticator signs the sk begin result and the signed JSON goes to the car.
     */
    public final Promise<Void> buildSecureSession(byte[] key, String vin, UAuthApi.AuthenticatorType type) {
        return authenticate(connector, key, type);
    }

    public final void sendSessionData(byte[] sign) {
        // The signature bytes are decoded as UTF-8 JSON text. The promise from certifyDkWithJson
        // is dropped, so its result is seen only through its handlers.
        certifyDkWithJson(new String(sign));
    }

    public void setSessionChecked(boolean checked) {
        sessionChecked = checked;
    }

    /** The user is logged in to the SDK, so sessions may be built. */
    public boolean isLoggedIn() {
        return service.connectionManager.isSessionReady();
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    /** Drops the session and, for a seamless authenticator, builds a new one. */
    public void resetSession() {
        destroySecureSession(true);
    }

    /** The link is gone: the session ends and the service lets this one go (the next link makes another). */
    public void close() {
        // Pending timeouts and the vehicle-init retry are removed first so none fires on a
        // torn-down session; destroySecureSession(false) then skips any rebuild.
        handler.removeCallbacksAndMessages(null);
        destroySecureSession(false);
        service.clearSession();
    }
}
