package app.ble.session;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.callback.SecureSessionCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;
import promise.Promise;

/**
 * Maps secure-session build events onto the session state, BLE events and the waiting promise.
 */
public class SecureSessionCallbackImpl extends SecureSessionCallback {
    public final CarOpSession manager;
    public final Promise callback;

    public SecureSessionCallbackImpl(CarOpSession manager, Promise callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void buildToSkBeginSuccess() {
        manager.state.setBuildingSecureSession(false);
        manager.state.setSkEndReady(true);
        manager.context.notifyBleEvent(manager.vid, BleEventInterface.State.BUILD_SECURE_SESSION_SUCCESS, null);
    }

    @Override
    public void buildToSkBeginFailure(KPPException exception) {
        // The building flag is cleared twice here; the second clear changes nothing.
        manager.state.setBuildingSecureSession(false);
        manager.state.setSkEndReady(false);
        manager.state.setBuildingSecureSession(false);
        manager.state.setHasSecureSession(false);
        manager.context.notifyBleEvent(manager.vid, BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE, exception);
        // Rejecting settles the promise waiting on the build, so later callbacks cannot resolve
        // it.
        callback.rejectDirect(exception);
    }

    @Override
    public void buildSecureSessionSuccess() {
        // Set before onSecureSessionReady so anything that runs there already sees the session as
        // built.
        manager.secureSessionBuilt = true;
        manager.state.setBuildingSecureSession(false);
        manager.state.setHasSecureSession(true);
        manager.context.onSecureSessionReady();
        manager.context.notifyBleEvent(manager.vid, BleEventInterface.State.BUILD_SECURE_SESSION_SUCCESS, null);
        // Resolve comes last, after state and listeners are updated.
        callback.resolveDirect(null);
    }

    @Override
    public void buildSecureSessionFailure(KPPException exception) {
        manager.state.setBuildingSecureSession(false);
        manager.state.setHasSecureSession(false);
        manager.context.notifyBleEvent(manager.vid, BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE, exception);
        callback.rejectDirect(exception);
    }
}
