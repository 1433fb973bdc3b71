/*
 * Recovery step for a failed Sk begin probe. Failures that are not a KPPException are rejected
 * unchanged, as are KPPException codes other than 10006001 and 7009001. Those two codes are
 * logged, the session is fetched again, and the chain continues with ReadyStep.
 */
package app.ble.session;

import app.common.util.text.LogStrings;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import promise.FailureHandler;
import promise.Promise;

public class SkProbeFailureHandler implements FailureHandler {
    public final CarOpSession opManager;

    public SkProbeFailureHandler(CarOpSession mgr) {
        this.opManager = mgr;
    }

    @Override
    public Object onFailure(Exception e) throws Exception {
        if (!(e instanceof KPPException)) {
            return Promise.reject(e);
        }

        SwitchableLogger log = opManager.service.logger;
        String info = LogStrings.builder("Sk begin probe failure :").append(((KPPException)e).getCode()).append(((KPPException)e).getDescription()).toString();
        if (log.enabled) {
            log.logger.logErrorMessage("CarOpManager", info);
        }
        // Both recoverable codes take the same path; another recoverable code needs its own case
        // returning the same getSession chain.
        switch (((KPPException)e).getCode()) {
            case 10006001:
                return opManager.getSession().thenCompose(new ReadyStep(this));
            case 7009001:
                return opManager.getSession().thenCompose(new ReadyStep(this));
            default:
                return Promise.reject(e);
        }
    }
}
