/*
 * Android ServiceConnection that finishes KPPManager setup once the KPP service binds. On connect
 * it stores the service interface in the manager, points the log holder at the manager's logger,
 * and registers an auth-state log forwarder and the DkEnrollStub session listener. It then logs
 * the SDK version. Last, it binds a session with a RemoteAuthenticator, and KppSdkInitForwarder
 * reports the outcome to initCallback.
 */
package app.ble.session;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.kpp.ipc.KppManager;
import app.kpp.vehicle.callback.KppSdkInitForwarder;
import app.kpp.vehicle.callback.LogInterfaceForwarder;
import app.uauth.remote.RemoteAuthenticator;
import app.common.util.text.LogStrings;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.KPPSdkInitCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class KppServiceConnection implements ServiceConnection {

    public final KPPManager kppManager;
    public final KPPSdkInitCallback initCallback;

    public KppServiceConnection(KPPManager kppManager, KPPSdkInitCallback initCallback) {
        this.kppManager = kppManager;
        this.initCallback = initCallback;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The remote interface has to be stored first, because every later call reads it back from
        // the manager.
        KPPManager.setRemoteService(kppManager, KppManager.Stub.asInterface(iBinder));
        try {
            KPPManager.getLogHolder(kppManager).value=kppManager.logger;
            KPPManager.getRemoteService(kppManager).registerAuthStateListener(new LogInterfaceForwarder(KPPManager.getLogHolder(kppManager), kppManager.logger));
            KPPManager.getRemoteService(kppManager).registerSessionListener(new DkEnrollStub(this));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        kppManager.logger.logDebugMessage(KPPManager.TAG, "connected");
        kppManager.logger.logDebugMessage(KPPManager.TAG, LogStrings.builder("SDK version:").append(kppManager.getVERSION()).toString());
        kppManager.logger.logDebugMessage(KPPManager.TAG, "kpp service connected");
        try {
            KPPManager.getRemoteService(kppManager).bindSession(new RemoteAuthenticator(KPPManager.getContextHolder(kppManager)), new KppSdkInitForwarder(initCallback));
        } catch (RemoteException e) {
            e.printStackTrace();
            // Only a failed bindSession call reaches initCallback directly, with SDK_INIT_ERROR;
            // otherwise the result arrives through the forwarder.
            initCallback.onKppSdkInitFailure(new KPPException(KPPException.SDK_INIT_ERROR, "bind session failed"));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
