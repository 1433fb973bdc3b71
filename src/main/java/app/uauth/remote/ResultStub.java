/*
 * Receives onResult through the IResultListener.Stub base and passes code, data and message
 * unchanged to the wrapped ResultCallback.
 */
package app.uauth.remote;

import android.os.RemoteException;

public class ResultStub extends IResultListener.Stub {
    public final ResultCallback callback;

    public ResultStub(ResultCallback callback) {
        super();
        this.callback = callback;
    }

    @Override  // app.uauth.remote.IResultListener
    public void onResult(int code, String data, String message) throws RemoteException {
        this.callback.onResult(code, data, message);
    }
}
