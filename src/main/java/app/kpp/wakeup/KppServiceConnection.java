/*
 * A ServiceConnection for the emulator host path. On connect it wraps the binder as a KppManager
 * and gives it to the current applet. It then checks whether the KPP service was restarted; if it
 * was and a stored SDK name exists, it binds a session with LogReinitStub so the service
 * re-initialises and logs in again. Nothing is done on disconnect.
 */
package app.kpp.wakeup;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fennetix.kppnfc.applet.KppApplet;
import com.fennetix.kppsdkv2.service.EmulatorHostApduService;

import javacard.framework.Applet;

import app.card.applet.AppletState;
import app.kpp.ipc.KppManager;

public class KppServiceConnection
        implements ServiceConnection {
    public KppServiceConnection(EmulatorHostApduService service) {
    }

    public void onServiceDisconnected(ComponentName ignore) {
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.e(EmulatorHostApduService.TAG, "kpp service connected");
        KppManager registration = KppManager.Stub.asInterface(binder);
        Applet applet = AppletState.simulatorHost.getApplet();
        // With no applet, the manager is not attached, but the restart check below still runs.
        if (applet == null) {
            Log.e(AppletState.label, "Get Applet fail: Applet is null");
        } else {
            ((KppApplet) applet).setManager(registration);
        }
        try {
            if (!registration.isLocked()) {
                // The service was restarted: re-initialize it if login info is available
                Log.w(EmulatorHostApduService.TAG, "KPP service died and waken");
                // A null SDK name means no stored login info, so the restarted service is left
                // without re-initialisation.
                if (registration.getSdkName() == null) {
                    Log.e(EmulatorHostApduService.TAG, "No auto login info");
                } else {
                    registration.bindSession(null, new LogReinitStub(this, registration));
                }
            } else {
                Log.d(EmulatorHostApduService.TAG, "KPP service already waken");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
