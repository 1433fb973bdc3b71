/*
 * Success step that, once the earlier promise resolves, sends the stored payload through
 * CarOpSession.operateCar. It then chains that result to OperateSuccessHandler and
 * OperateFailureHandler, each given this object.
 */
package app.ble.session;

import app.kpp.ipc.BlobCallback;
import promise.SuccessHandler;

public class ChainedSendHandler implements SuccessHandler {
    public final CarOpSession manager;
    public final byte[]     payload;
    public final BlobCallback    listener;

    public ChainedSendHandler(CarOpSession carCommander, byte[] payload, BlobCallback listener) {
        this.manager = carCommander;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public Object onSuccess(Object value) throws Exception {

        manager.operateCar(payload).chain(
                new OperateSuccessHandler( this ),
                new OperateFailureHandler(  this )
        );

        // Returns null at once, because the operateCar outcome travels through its own chain and
        // not through this value.
        return null;
    }
}
