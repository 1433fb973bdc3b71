package app.uauth.remote;

/**
 * Receives the remote status result over the binder and passes it on unchanged.
 */
public class RemoteQueryCallback extends IResultListener.Stub {
    public final RemoteAuthenticatorProxy proxy;
    public final ResultCallback callback;

    public RemoteQueryCallback(RemoteAuthenticatorProxy proxy, ResultCallback callback) {
        this.proxy = proxy;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String data, String message) {
        // The code is not checked here, so the callback decides what counts as failure.
        callback.onResult(code, data, message);
    }
}
