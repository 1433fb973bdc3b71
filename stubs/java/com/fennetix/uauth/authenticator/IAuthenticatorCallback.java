// Stand-in for the authenticator library (outside code that can't be had here): the result callback
// of its operations.
package com.fennetix.uauth.authenticator;

public interface IAuthenticatorCallback<T> {
    void onResult(T result);
}
