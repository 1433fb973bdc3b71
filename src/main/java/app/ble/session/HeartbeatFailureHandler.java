/*
 * Failure step of the heartbeat exchange. It logs when logging is enabled, fails the TaskFuture,
 * and then acts on the KPPException code. Codes 7010001, 7011001 and 7012001 stop the heartbeat
 * after either reporting the error to a running operation or announcing a session-build failure
 * and a disconnect. Codes 20 and 21 keep the heartbeat on. Any other code announces a disconnect
 * and stops the heartbeat. A non-KPP error only fails the future.
 */
package app.ble.session;

import app.task.TaskFuture;
import promise.FailureHandler;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

public class HeartbeatFailureHandler implements FailureHandler<byte[]> {
    public final CarOpSession manager;
    public final TaskFuture callback;

    public HeartbeatFailureHandler(CarOpSession manager, TaskFuture taskFuture) {
        this.manager=manager;
        this.callback = taskFuture;
    }

    @Override
    public byte[] onFailure(Exception exception) throws Exception {
        SwitchableLogger switchableLogger = manager.service.logger;
        if (switchableLogger.enabled) {
            switchableLogger.logger.logErrorMessage("CarOpManager", "Heart parse failed");
        }
        callback.setError(exception);
        if (exception instanceof KPPException) {
            int code = ((KPPException) exception).getCode();
            switch (code) {
                case 7010001:
                case 7012001:
                case 7011001:
                    // A running operation gets the error through reportError, and hasOperation is
                    // cleared afterwards. The next failure with one of these codes therefore takes
                    // the event path instead.
                    if (manager.secureSession.isHasOperation()) {
                        manager.reportError(new KPPException(code,exception.getMessage()));
                        manager.secureSession.setHasOperation(false);
                    } else {
                        manager.service.notifyBleEvent(manager.vehicleId, BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE, new KPPException(code, "keep heart failed!"));
                        manager.service.notifyBleEvent(manager.vehicleId, BleEventInterface.State.SECURE_SESSION_DISCONNECTED, new KPPException(code, "keep heart failed!"));
                    }
                    manager.setHeartbeatEnabled(false);
                    break;
                case 20:
                case 21:
                    manager.setHeartbeatEnabled(true);
                    break;
                default:
                    manager.service.notifyBleEvent(manager.vehicleId, BleEventInterface.State.SECURE_SESSION_DISCONNECTED, new KPPException(code, "keep heart failed!"));
                    manager.setHeartbeatEnabled(false);
                    break;
            }
        }
        return null;
    }
}
