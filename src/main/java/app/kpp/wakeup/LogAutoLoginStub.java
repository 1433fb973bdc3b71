/*
 * A LoginCallback for the emulator host wake-up path that only logs the automatic login outcome
 * under EmulatorHostApduService.TAG. A failure description is written at error level and success
 * at debug level.
 */
package app.kpp.wakeup;

import android.os.RemoteException;
import android.util.Log;

import com.fennetix.kppsdkv2.service.EmulatorHostApduService;

import app.kpp.ipc.LoginCallback;

public class LogAutoLoginStub extends LoginCallback.Stub {
    public LogAutoLoginStub(LogReinitStub stub) {
    }

    public void onFailure(int code, String description) throws RemoteException {
        Log.e(EmulatorHostApduService.TAG, "Auto login failed: " + description);
    }

    public void onSuccess() throws RemoteException {
        Log.d(EmulatorHostApduService.TAG, "KPP service auto login");
    }
}
