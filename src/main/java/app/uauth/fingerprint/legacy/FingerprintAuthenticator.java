/*
 * Declares the fingerprint operations a caller can use. These are preparing scenes, checking
 * whether a scene's key is usable, binding an account, authenticating, changing the password and
 * releasing work. Asynchronous operations report through IAuthenticatorCallback, and bind and
 * authenticate also take a state callback for progress and errors.
 */
package app.uauth.fingerprint.legacy;

import com.fennetix.uauth.UAuthApi;
import com.fennetix.uauth.authenticator.IAuthenticatorCallback;
import com.fennetix.uauth.model.AuthenticateResult;
import com.fennetix.uauth.model.BindingResult;
import com.fennetix.uauth.model.PasswordChangeResult;

public interface FingerprintAuthenticator {
    void release();

    void startBiometric(String name, int[] sceneIds, IAuthenticatorCallback<Boolean> callback);

    void initBiometric(String name, int[] sceneIds, IAuthenticatorCallback<Boolean> callback);

    /**
     * Synchronous check; unlike the bind and authenticate calls, it returns its answer directly
     * rather than through a callback.
     */
    boolean isSceneReady(Integer sceneId);

    void bindFingerprint(String accountId, String accountName, Integer scene,
        IAuthenticatorCallback<BindingResult> callback,
        UAuthApi.IAuthenticatorStateCallback stateCallback);

    /**
     * Synchronous like isSceneReady, taking the same scene id to look up the key.
     */
    boolean isKeyValid(Integer scene);

    void authenticate(String accountID, Integer scene,
        IAuthenticatorCallback<AuthenticateResult> callback,
        UAuthApi.IAuthenticatorStateCallback stateCallback);

    void changePassword(Integer scene, IAuthenticatorCallback<PasswordChangeResult> callback,
        UAuthApi.IAuthenticatorStateCallback stateCallback);
}
