/*
 * Binder DkListInterface that gives a remote client access to the SDK's DKListInterface. Both
 * calls pass the VIN on unchanged, along with the requested DK ids when the full list is asked
 * for. The client's DkListListener is wrapped in DkIdListCallback or DkListCallback so that
 * results are carried back to it.
 */
package app.ble.session;

import android.os.RemoteException;

import app.kpp.ipc.DkListInterface;
import app.kpp.ipc.DkListListener;

import com.fennetix.kppsdkv2.digitalkey.KPPManager;
import com.fennetix.kppsdkv2.digitalkey.callback.DKListInterface;

import java.util.List;

public class DkListStub extends DkListInterface.Stub {
    public final DKListInterface dkListInterface;

    public DkListStub(KPPManager kppManager, DKListInterface dkListInterface) {
        this.dkListInterface=dkListInterface;
    }

    @Override
    public void downloadDkIdList(String vin, DkListListener listener) throws RemoteException {
        dkListInterface.downLoadDKIdList(vin,new DkIdListCallback(this, listener));
    }

    @Override
    public void downloadDkList(String vin, List<String> dkIds, DkListListener listener) throws RemoteException {
        dkListInterface.downLoadDKList(vin,dkIds,new DkListCallback(this, listener));
    }
}
