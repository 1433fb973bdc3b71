/*
 * Adapts the app's PreInstructionCallback results into calls on the PreInstructionCallback2
 * interface, splitting each KPPException into its code and description. Each of the four methods
 * catches RemoteException and drops it, so a result that fails to cross back leaves the caller
 * unaware.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.PreInstructionCallback2;

import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionCallback;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.ArrayList;
import java.util.HashMap;

public class PreInstructionCallbackAdapter extends PreInstructionCallback {
    public final PreInstructionCallback2 forwarder;

    public PreInstructionCallbackAdapter(PreInstructionCallback2 preInstructionCallback) {
        this.forwarder = preInstructionCallback;
    }

    @Override
    public void onGetPreInstructionListFailure(KPPException error) {
        try {
            // Both failure kinds keep their code and description but use different remote methods.
            // List-fetch failures go to onStepError and upload failures to onStepFailure, so the
            // receiver can tell them apart.
            this.forwarder.onStepError(error.getCode(), error.getDescription());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onGetPreInstructionListSuccess(HashMap<String, ArrayList<String>> instructions) {
        try {
            // The whole map of instruction lists is sent in one onResult call.
            this.forwarder.onResult(instructions);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onUploadInstructionFailure(KPPException error) {
        try {
            this.forwarder.onStepFailure(error.getCode(), error.getDescription());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onUploadInstructionListSuccess(String result) {
        try {
            // Upload success carries only the result string, sent through onStepInfo.
            this.forwarder.onStepInfo(result);
        } catch (RemoteException e) {
        }
    }
}
