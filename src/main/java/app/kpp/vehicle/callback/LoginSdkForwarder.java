/*
 * Passes the LoginCallback stub's result to a LoginSdkCallback. It builds a KPPException from the
 * failure code and description, and forwards success with no arguments.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.LoginCallback;

import com.fennetix.kppsdkv2.digitalkey.callback.LoginSdkCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class LoginSdkForwarder extends LoginCallback.Stub {
    public final LoginSdkCallback callback;

    public LoginSdkForwarder(LoginSdkCallback loginSdkCallback) {
        this.callback = loginSdkCallback;
    }

    @Override
    public void onFailure(int code, String description) throws RemoteException {
        // A new exception is built for each failure; the code and description are not checked.
        this.callback.onFailure(new KPPException(code, description));
    }

    @Override
    public void onSuccess() throws RemoteException {
        this.callback.onSuccess();
    }
}
