package app.uauth.remote;

/**
 * Receives the remote update over the binder and passes it on as a boolean: code 0 is true.
 */
public class RemoteUpdateCallback extends IResultListener.Stub {
    public final RemoteAuthenticatorProxy proxy;
    public final BooleanCallback callback;

    public RemoteUpdateCallback(RemoteAuthenticatorProxy proxy, BooleanCallback callback) {
        this.proxy = proxy;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String data, String message) {
        // Any nonzero code counts as false, and the data and message are dropped.
        callback.onResult(code == 0);
    }
}
