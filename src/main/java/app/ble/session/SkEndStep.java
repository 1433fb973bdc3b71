/*
 * Runs after the session key end step for a vehicle. For a seamless authenticator, or when the
 * secure session already has an operation, it builds the secure session and chains
 * SecureSessionStep to report success. Otherwise it reports sk-begin success to the callback and
 * marks sk end as ready. Either branch returns a value for the promise chain to wait on.
 */
package app.ble.session;

import com.fennetix.kppsdkv2.digitalkey.callback.SecureSessionCallback;
import com.fennetix.uauth.UAuthApi;

import promise.Promise;
import promise.SuccessHandler;

public class SkEndStep implements SuccessHandler {
    public final CarOpSession owner;

    public final SecureSessionCallback callback;

    public SkEndStep(CarOpSession owner, SecureSessionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object onSuccess(Object value) throws Exception {
        SwitchableLogger logger = owner.service.logger;
        String message = "Sk end:" + owner.vehicleId;
        if (logger.enabled) {
            logger.logger.logDebugMessage("CarOpManager", message);
        }
        final UAuthApi.AuthenticatorType type = owner.service.getAuthenticatorType();
        // isHasOperation is consulted only when the authenticator type is not seamless.
        if (type == UAuthApi.AuthenticatorType.SEAMLESS || owner.secureSession.isHasOperation()) {
            return owner.buildSecureSession(owner.skKey, owner.vehicleId, type).then(new SecureSessionStep(this));
        } else {
            callback.buildToSkBeginSuccess();
            owner.secureSession.setSkEndReady(true);
        }
        return Promise.resolve(null);
    }
}
