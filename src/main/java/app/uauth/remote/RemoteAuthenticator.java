/*
 * Forwards each authenticator request to UAuthApi with the context read from the holder at call
 * time, wrapping the caller's callback in an adapter. The SessionHandle methods received over the
 * binder do three things: convert the parcelled type to the library's enum with typeOf, wrap the
 * IResultListener in a ListenerCallback, and then call the in-process overloads. Both paths
 * therefore end in the same library calls.
 */
package app.uauth.remote;

import android.content.Context;
import android.os.RemoteException;

import com.fennetix.uauth.RemoteAuthenticatorType;
import com.fennetix.uauth.UAuthApi;

import app.kpp.context.ContextHolder;

/**
 * Runs the authenticator library (UAuthApi) with the holder's current context, which the SDK
 * points at the calling screen so the password pad and fingerprint prompt can show. Two faces: as
 * an AuthenticatorManager it is called in place; as a SessionHandle it is what the key service
 * calls over the binder, with the results sent back through IResultListener.
 */
public class RemoteAuthenticator extends SessionHandle.Stub implements AuthenticatorManager {
    public final ContextHolder contextHolder;

    public RemoteAuthenticator(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Reads the holder's field on every call instead of keeping a copy, so each request uses
     * whichever context the holder has at that moment.
     */
    public final Context context() {
        return contextHolder.context;
    }

    @Override
    public boolean isSupported(UAuthApi.AuthenticatorType type, int mode) {
        return UAuthApi.isSupported(context(), type, mode);
    }

    @Override
    public boolean isEnabled(UAuthApi.AuthenticatorType type, int mode) {
        return UAuthApi.isEnabled(context(), type, mode);
    }

    @Override
    public void enroll(String userName, int[] types, BooleanCallback callback) {
        UAuthApi.enroll(context(), userName, types, new BooleanAdapter(this, callback));
    }

    @Override
    public void updateEnrollment(String userName, int[] types, BooleanCallback callback) {
        UAuthApi.enroll(context(), userName, types, new BooleanAdapter(this, callback));
    }

    @Override
    public void authenticate(String data, int mode, UAuthApi.AuthenticatorType type, ResultCallback callback) {
        UAuthApi.authenticate(context(), data, mode, type, new AuthenticateResultAdapter(this, callback));
    }

    /**
     * The status query changes the password of the scene mode.
     */
    @Override
    public void queryStatus(int mode, ResultCallback callback) {
        UAuthApi.changePassword(context(), mode, new PasswordChangeResultAdapter(this, callback));
    }

    @Override
    public void bindAuthenticator(String userName, String data, int mode, UAuthApi.AuthenticatorType type, ResultCallback callback) {
        UAuthApi.bind(context(), userName, data, mode, type, new BindingResultAdapter(this, callback));
    }

    public static UAuthApi.AuthenticatorType typeOf(RemoteAuthenticatorType type) {
        // The type code is used as an index into the enum's declaration order. Code 0 maps to the
        // first constant, and a code outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        return UAuthApi.AuthenticatorType.values()[type.getTypeCode()];
    }

    @Override
    public void enroll(String userName, int[] types, IResultListener listener) {
        // The listener is used here as a BooleanCallback, so the enroll result reaches the key
        // service as code 0 or -1.
        enroll(userName, types, new ListenerCallback(listener));
    }

    @Override
    public void updateEnrollment(String userName, int[] types, IResultListener listener) {
        updateEnrollment(userName, types, new ListenerCallback(listener));
    }

    @Override
    public boolean isEnabled(RemoteAuthenticatorType type, int mode) {
        // Answers synchronously; the Stub writes the result into the binder reply as 1 or 0.
        return isEnabled(typeOf(type), mode);
    }

    @Override
    public boolean isSupported(RemoteAuthenticatorType type, int mode) {
        return isSupported(typeOf(type), mode);
    }

    @Override
    public void bindAuthenticator(String userName, String data, int mode, RemoteAuthenticatorType type, IResultListener listener) {
        // The adapter's code, data and message reach the key service unchanged through
        // ListenerCallback's three-argument onResult.
        bindAuthenticator(userName, data, mode, typeOf(type), new ListenerCallback(listener));
    }

    @Override
    public void authenticate(String data, int mode, RemoteAuthenticatorType type, IResultListener listener) {
        authenticate(data, mode, typeOf(type), new ListenerCallback(listener));
    }

    @Override
    public void queryStatus(int mode, IResultListener listener) {
        queryStatus(mode, new ListenerCallback(listener));
    }

    /**
     * Sends a result back to the key service; a boolean goes as code 0 (true) or -1.
     */
    public static class ListenerCallback implements ResultCallback, BooleanCallback {
        public final IResultListener listener;

        public ListenerCallback(IResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(int code, String data, String message) {
            // A RemoteException means the key service's binder can no longer be reached. It is
            // logged and not rethrown, so whoever invoked this callback does not see it, and that
            // result is lost.
            try {
                listener.onResult(code, data, message);
            } catch (RemoteException e) {
                app.common.log.Logger.exception("RemoteAuthenticator", e, "key service gone");
            }
        }

        @Override
        public void onResult(Boolean result) {
            // A null result is not TRUE, so it maps to code -1 with data "null". True gives code 0
            // with data "true"; false gives -1 with "false".
            onResult(Boolean.TRUE.equals(result) ? 0 : -1, String.valueOf(result), null);
        }
    }
}
