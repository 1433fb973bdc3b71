/*
 * Handles a failed instruction-list send. It releases the waiting TaskFuture, rejects the task's
 * promise, and logs the attempt number. Then it either retries or gives up. The retry counter
 * lives on the BleConnectionManager, and InstructionListCallback also resets it to zero when a
 * step result arrives.
 */
package app.ble.session;

import app.common.util.text.LogStrings;

import app.task.TaskFuture;

import com.fennetix.kppsdkv2.digitalkey.callback.BleEventInterface;
import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import promise.FailureHandler;

public class InstructionSendFailureHandler implements FailureHandler {
    public final SendInstructionTask sendTask;
    public final TaskFuture callback;

    public InstructionSendFailureHandler(SendInstructionTask task, TaskFuture future) {
        this.sendTask = task;
        this.callback = future;
    }

    @Override
    public Object onFailure(Exception e) throws Exception {
        this.callback.setError(e);
        this.sendTask.callback.rejectDirect(e);
        SwitchableLogger log = BleConnectionManager.getService(sendTask.sessionManager).logger;
        String info = LogStrings.builder("send ins failed at : ").append(sendTask.sessionManager.retryCount).toString();
        if (log.enabled) {
            log.logger.logErrorMessage(BleConnectionManager.TAG, info, e);
        }
        // A send gets at most two retries. With retryCount 0 the list is sent again and the count
        // becomes 1, and then 2. A failure at 2 resets the count to 0 and reports
        // BUILD_SECURE_SESSION_FAILURE for the T-box VIN with code 6002001 instead of sending
        // again.
        if (this.sendTask.sessionManager.retryCount < 2) {
            this.sendTask.sessionManager.retryCount = this.sendTask.sessionManager.retryCount + 1;
            this.sendTask.sessionManager.sendInstructionList();
        } else {
            this.sendTask.sessionManager.retryCount = 0;
            BleConnectionManager.getService(sendTask.sessionManager).logger.logErrorMessage(BleConnectionManager.TAG, "No response from T-box");
            BleConnectionManager.getService(sendTask.sessionManager).notifyBleEvent(BleConnectionManager.getTboxSession(sendTask.sessionManager).device.getVin(), BleEventInterface.State.BUILD_SECURE_SESSION_FAILURE, new KPPException(6002001, "No response from T-box"));
        }
        return null;
    }
}
