/*
 * Success step that decrypts a raw response with CarOpSession.decrypt, completes the waiting
 * TaskFuture with the result, and passes the same array down the chain. If decrypt throws,
 * setValue is never reached.
 */
package app.ble.session;

import app.task.TaskFuture;
import promise.SuccessHandler;

public class ResponseDecryptHandler implements SuccessHandler<byte[],byte[]> {

    public final CarOpSession manager;
    public final TaskFuture callback;

    public ResponseDecryptHandler(CarOpSession carCommander,TaskFuture taskFuture) {
        this.manager = carCommander;
        this.callback = taskFuture;
    }

    @Override
    public byte[] onSuccess(byte[] bytes) throws Exception {
        byte[] decrypt = manager.decrypt( bytes );
        // The future receives the decrypted bytes.
        callback.setValue( decrypt );
        return decrypt;
    }

}
