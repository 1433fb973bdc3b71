/*
 * Receives pre-instruction requests on the StatusListener stub and calls the app's
 * PreInstructionInterface. It wraps the caller's PreInstructionCallback2 in a
 * PreInstructionCallbackAdapter, so list and upload results travel back over the same interface.
 * The two forward calls carry no callback; failures become a KPPException built from the code and
 * description.
 */
package app.kpp.vehicle.callback;

import android.os.RemoteException;

import app.kpp.ipc.PreInstructionCallback2;
import app.kpp.ipc.StatusListener;

import com.fennetix.kppsdkv2.digitalkey.callback.PreInstructionInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import java.util.List;

public class PreInstructionForwarder extends StatusListener.Stub {
    public final PreInstructionInterface callback;

    public PreInstructionForwarder(PreInstructionInterface preInstructionInterface) {
        this.callback = preInstructionInterface;
    }

    @Override
    public void getInstructionList(String vin, PreInstructionCallback2 preInstructionCallback2) throws RemoteException {
        // The vin is passed as received. Results come back through the adapter, not as a return
        // value.
        this.callback.getInstructionList(vin, new PreInstructionCallbackAdapter(preInstructionCallback2));
    }

    /**
     * Each call gets its own adapter, so results are delivered to the callback passed with that
     * request.
     */
    @Override
    public void uploadInstructionResponseList(String vin, List<String> responses, PreInstructionCallback2 preInstructionCallback2) throws RemoteException {
        // The response list is passed on as received; this method neither copies it nor checks it.
        this.callback.uploadInstructionResponseList(vin, responses, new PreInstructionCallbackAdapter(preInstructionCallback2));
    }

    @Override
    public void forwardInstructionFailure(int code, String description) throws RemoteException {
        // Example: forwardInstructionFailure(7, "busy") reaches the interface as a KPPException
        // with code 7 and description "busy".
        this.callback.forwardInstructionFailure(new KPPException(code, description));
    }

    @Override
    public void forwardInstructionSuccess() throws RemoteException {
        this.callback.forwardInstructionSuccess();
    }
}
