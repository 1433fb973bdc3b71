/*
 * Resolver that runs the certify-vehicle exchange for a CarOpSession. It logs the vehicle id when
 * the switchable logger is enabled, builds the request from the session's dk hash and vehicle id,
 * and sends it raw. The reply goes to CertifyResultHandler before cb is completed.
 */
package app.ble.session;

import com.fennetix.dkfjava.api.DkfBase;

import app.common.util.text.LogStrings;

import promise.Resolver;
import promise.ValueCallback2;

public class CertifyVehicleTask implements Resolver<Void> {
    public final CarOpSession manager;

    public CertifyVehicleTask(CarOpSession mgr) {
        this.manager = mgr;
    }

    @Override
    public void resolve(ValueCallback2<Void> cb) throws Exception {
        SwitchableLogger log = manager.service.logger;
        String opName = LogStrings.builder("Certify dk:").append(manager.vehicleId).toString();
        if (log.enabled) {
            log.logger.logDebugMessage("CarOpManager", opName);
        }
        // The request takes the manager's dkd hash from getDkHash() together with the bytes of the
        // vehicleId string.
        byte[] req = DkfBase.reqCertifyVehicle(manager.getDkHash(), manager.vehicleId.getBytes());
        // cb is completed only through this chain, after CertifyResultHandler has passed the reply
        // on.
        manager.sendRawRequest(req).then(new CertifyResultHandler(this)).done(cb);
    }
}
