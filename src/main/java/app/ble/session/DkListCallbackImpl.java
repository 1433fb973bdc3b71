/*
 * Turns each digital key list callback into a Message on DkCallbackHolder.handler, so the results
 * are handled on that handler's thread. Codes 33 and 35 carry successes, and 34 and 36 carry
 * failures. The id list travels in the data bundle under "dkIds", while the key list and
 * exceptions go in obj.
 */
package app.ble.session;

import android.os.Message;

import com.fennetix.kppsdkv2.digitalkey.callback.DKListCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;

public final class DkListCallbackImpl extends DKListCallback {
    public DkListCallbackImpl() {
    }

    @Override
    public void onGetDkIdListFailure(KPPException exception) {
        Message message = Message.obtain();
        message.what = 34;
        message.obj = exception;
        DkCallbackHolder.handler.sendMessage(message);
    }

    @Override
    public void onGetDkIdListSuccess(ArrayList<String> idList) {
        Message message = Message.obtain();
        message.what = 33;
        // getData creates the bundle when the message has none.
        message.getData().putStringArrayList("dkIds", idList);
        DkCallbackHolder.handler.sendMessage(message);
    }

    @Override
    public void onGetDkListFailure(KPPException exception) {
        Message message = Message.obtain();
        message.what = 36;
        message.obj = exception;
        DkCallbackHolder.handler.sendMessage(message);
    }

    @Override
    public void onGetDkListSuccess(ArrayList<String> list) {
        Message message = Message.obtain();
        message.what = 35;
        message.obj = list;
        DkCallbackHolder.handler.sendMessage(message);
    }
}
