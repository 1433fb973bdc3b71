/*
 * Success step for the certify-vehicle request: it casts the reply to a byte array and hands it to
 * the session's onCertifyResponse.
 */
package app.ble.session;

import promise.SuccessHandler;

public class CertifyResultHandler implements SuccessHandler {
    public final CertifyVehicleTask task;

    public CertifyResultHandler(CertifyVehicleTask task) {
        this.task = task;
    }

    @Override
    public Object onSuccess(Object obj) throws Exception {
        this.task.manager.onCertifyResponse((byte[]) obj);
        return null;
    }
}
