/*
 * Resolver that starts secure-key generation for a CarOpSession. It derives a dk id from the
 * vehicle id and dk hash, then packs an Sk begin request with ALG_ECDH and curve N_256. The
 * request is sent raw, and the reply goes to HandshakeResultHandler before cb is completed.
 */
package app.ble.session;

import app.common.util.text.LogStrings;

import promise.Resolver;
import promise.ValueCallback2;

import com.fennetix.dkfjava.api.DkfBase;
import com.fennetix.dkfjava.utils.EnumClass;

public class SkBeginTask implements Resolver<Void> {

    public final CarOpSession manager;

    public SkBeginTask(CarOpSession mgr) {
        this.manager = mgr;
    }

    @Override
    public void resolve(ValueCallback2<Void> cb) throws Exception {
        SwitchableLogger log = this.manager.service.logger;
        // No separator follows "Sk begin", so the vehicle id is appended directly.
        String opName = LogStrings.builder("Sk begin").append(this.manager.vehicleId).toString();
        if (log.enabled) {
            log.logger.logDebugMessage("CarOpManager", opName);
        }

        // Argument order here is the vehicleId string bytes first, then getDkHash().
        // CertifyVehicleTask passes its two values in the reverse order.
        byte[] dkId = DkfBase.dkIdGet(this.manager.vehicleId.getBytes(), this.manager.getDkHash());
        byte[] req = DkfBase.skGenBeginPack(EnumClass.DHAlgType.ALG_ECDH, EnumClass.EcCurve.N_256, dkId);
        // The reply reaches the session only through HandshakeResultHandler.
        this.manager.sendRawRequest(req).then(new HandshakeResultHandler(this)).done(cb);
    }
}
