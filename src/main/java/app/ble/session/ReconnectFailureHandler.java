package app.ble.session;

import promise.FailureHandler;
import promise.Promise;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

/**
 * Failure handler for reconnects: non-KPP errors are rethrown, and KPP errors are retried or
 * rethrown depending on the manager's retry count.
 */
public  class ReconnectFailureHandler implements FailureHandler {
    public  final CarOpSession manager;

    public  ReconnectFailureHandler(CarOpSession manager) {
        this.manager = manager;
    }

    @Override
    public Object onFailure(Exception exception) throws Exception {
        SwitchableLogger switchableLogger = manager.service.logger;
        if (switchableLogger.enabled) {
            switchableLogger.logger.logInfoMessage("CarOpManager", "error occurred!");
        }
        // Rethrowing keeps the failure moving down the promise chain.
        if (!(exception instanceof KPPException)) throw exception;
        KPPException kppException = (KPPException) exception;
        if (manager.retryCount++ >= 3) {
            // A fresh exception is built with the same code and description.
            throw new KPPException(kppException.getCode(), kppException.getDescription());
        }

        // Report the failure again after a delay
        return new Promise(new DelayedRetryHandler(this, kppException));
    }
}
