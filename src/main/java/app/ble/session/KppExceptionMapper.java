/*
 * Failure step that always rethrows as a KPPException. An incoming KPPException keeps its code and
 * message; any other exception gets code 7003001 with its own message.
 */
package app.ble.session;

import com.fennetix.kppsdkv2.digitalkey.exception.KPPException;

import promise.FailureHandler;

public class KppExceptionMapper implements FailureHandler {

    public KppExceptionMapper(CarOpSession session) {
    }

    @Override
    public Object onFailure(Exception e) throws Exception {
        if (e instanceof KPPException) {
            throw new KPPException(((KPPException)e).getCode(), e.getMessage());
        } else {
            throw new KPPException(7003001, e.getMessage());
        }
    }
}
