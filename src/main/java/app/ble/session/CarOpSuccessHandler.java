/*
 * Promise success step for a car operation: it ignores the result, moves the shared CarOpSession
 * on by calling onStepComplete, and returns null.
 */
package app.ble.session;

import promise.SuccessHandler;

public class CarOpSuccessHandler implements SuccessHandler {
    public final CarOpSession state;

    public CarOpSuccessHandler(CarOpSession session) {
        this.state = session;
    }

    @Override
    public Object onSuccess(Object result) throws Exception {
        Void nothing = (Void) result;
        this.state.onStepComplete();
        return null;
    }
}
