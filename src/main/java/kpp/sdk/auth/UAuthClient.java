package kpp.sdk.auth;

import android.content.Context;

import app.kpp.context.ContextHolder;
import app.uauth.remote.RemoteAuthenticator;

/**
 * The key service's own authenticator manager: the authenticator library run in the service, for
 * the types that need no screen (RemoteAuthenticatorProxy sends SEAMLESS here).
 */
public class UAuthClient extends RemoteAuthenticator {
    /**
     * The base class takes the service context wrapped in a ContextHolder.
     */
    public UAuthClient(Context context) {
        super(new ContextHolder(context));
    }
}
