/*
 * A broadcast receiver that takes no action on any intent it gets; neither the context nor the
 * intent is read.
 */
package app.kpp.wakeup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennetix.kppsdkv2.service.BleWakeUpService;

public class NoopReceiver
        extends BroadcastReceiver {
    public NoopReceiver(BleWakeUpService service) {
    }

    public void onReceive(Context ignore0, Intent ignore1) {
    }
}
