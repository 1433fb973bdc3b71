package app.ble.session;

import com.fennetix.dkfjava.api.DkfBase;

import common.text.LogStrings;

import promise.Resolver;
import promise.ValueCallback2;

/**
 * Builds and sends the vehicle certify request for the manager's dk id, then completes cb once the
 * response has been handled.
 */
public class CertifyVehicleTask implements Resolver<Void> {
    public final CarCommander manager;

    public CertifyVehicleTask(CarCommander mgr) {
        this.manager = mgr;
    }

    @Override
    public void resolve(ValueCallback2<Void> cb) throws Exception {
        SwitchableLogger log = manager.context.log;
        String opName = LogStrings.begin("Certify dk:").append(manager.dkId).toString();
        if (log.enabled) {
            log.logger.logDebugMessage("CarOpManager", opName);
        }
        // The request takes the manager's dk id from getDkId() together with the bytes of the dkId
        // string.
        byte[] req = DkfBase.reqCertifyVehicle(manager.getDkId(), manager.dkId.getBytes());
        manager.sendRequest(req).then(new CertifyResultHandler(this)).done(cb);
    }
}
