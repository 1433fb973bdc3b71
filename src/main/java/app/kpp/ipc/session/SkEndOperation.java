package app.kpp.ipc.session;

import app.ble.session.CarOpSession;
import app.ble.session.OpFailureHandler;
import app.ble.session.OpResponseHandler;
import app.kpp.ipc.BlobCallback;
import promise.SuccessHandler;

/**
 * Once the sk end finished the secure session, sends the operation that waited for it; then the
 * session is kept by heartbeats (the first one reports it built).
 */
public class SkEndOperation implements SuccessHandler {
    public final CarOpSession session;
    public final byte[] data;
    public final BlobCallback callback;

    public SkEndOperation(CarOpSession session, byte[] data, BlobCallback callback) {
        this.session = session;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Runs once the secure session is built. The waiting operation is sent before the heartbeats
     * start, and its reply or failure reaches the callback through the two handlers. Yields null
     * to the chain.
     */
    @Override
    public Object onSuccess(Object ignored) throws Exception {
        session.operateCar(data).chain(new OpResponseHandler(session, callback), new OpFailureHandler(session, callback));
        session.keepSecureSession();
        return null;
    }
}
