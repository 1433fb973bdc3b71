/*
 * Holds one shared DkListCallbackImpl and the Handler it posts results to; handler must be
 * assigned before any callback fires.
 */
package app.ble.session;

import android.os.Handler;

import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;

public class DkCallbackHolder {
    public static DKListCallback callback;

    public static Handler handler;

    static {
        callback = new DkListCallbackImpl();
    }

    public DkCallbackHolder() {
    }
}
