/*
 * Updates CarOpSession's secure-session flags as a build moves on, reports BUILD_SECURE_SESSION
 * states for the session's vehicle to the service, and settles the waiting promise. A successful
 * SK begin only marks the end step as ready and leaves the promise open. Either failure clears the
 * session flags and rejects. A full build success marks the session as built, calls
 * keepSecureSession, and then resolves with null.
 */
package app.ble.session;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.SecureSessionCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import promise.Promise;

public class SecureSessionCallbackImpl extends SecureSessionCallback {
    public final CarOpSession manager;
    public final Promise callback;

    public SecureSessionCallbackImpl(CarOpSession manager, Promise callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void buildToSkBeginSuccess() {
        // Only the begin step is done, so the promise stays open for the later build result.
        manager.secureSession.setBuildingSecureSession(false);
        manager.secureSession.setSkEndReady(true);
        manager.service.notifyBleEvent(manager.vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_SUCCESS, null);
    }

    @Override
    public void buildToSkBeginFailure(KPPException exception) {
        manager.secureSession.setBuildingSecureSession(false);
        manager.secureSession.setSkEndReady(false);
        manager.secureSession.setBuildingSecureSession(false);
        manager.secureSession.setHasSecureSession(false);
        manager.service.notifyBleEvent(manager.vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE, exception);
        // The same exception that was reported to the service rejects the promise.
        callback.rejectDirect(exception);
    }

    @Override
    public void buildSecureSessionSuccess() {
        // Set before keepSecureSession so anything that runs there already sees the session as
        // built.
        manager.secureSessionBuilt = true;
        manager.secureSession.setBuildingSecureSession(false);
        manager.secureSession.setHasSecureSession(true);
        manager.keepSecureSession();
        manager.service.notifyBleEvent(manager.vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_SUCCESS, null);
        callback.resolveDirect(null);
    }

    @Override
    public void buildSecureSessionFailure(KPPException exception) {
        // A failed build clears both the building and has-session flags.
        manager.secureSession.setBuildingSecureSession(false);
        manager.secureSession.setHasSecureSession(false);
        manager.service.notifyBleEvent(manager.vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE, exception);
        callback.rejectDirect(exception);
    }
}
