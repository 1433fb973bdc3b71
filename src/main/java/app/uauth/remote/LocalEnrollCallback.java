package app.uauth.remote;

import app.common.log.Logger;

/**
 * Result of the local enroll that RemoteAuthenticatorProxy runs beside the remote one; it is only
 * logged, the caller's result comes from the remote side.
 */
public class LocalEnrollCallback implements BooleanCallback {
    public final RemoteAuthenticatorProxy proxy;

    public LocalEnrollCallback(RemoteAuthenticatorProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Only logs, so a failed local enroll cannot change the result the caller sees.
     */
    @Override
    public void onResult(Boolean result) {
        Logger.info("RemoteAuthenticatorProxy", "local enroll: %s", result);
    }
}
