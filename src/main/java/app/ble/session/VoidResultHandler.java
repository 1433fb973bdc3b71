/*
 * Success step that ignores its value: it casts the value to Void and returns null, and does not
 * keep the InstructionListCallback passed in.
 */
package app.ble.session;

import promise.SuccessHandler;

public class VoidResultHandler implements SuccessHandler {

    public VoidResultHandler(InstructionListCallback callback) {
    }

    @Override
    public Object onSuccess(Object value) throws Exception {
        Void result = (Void)value;
        return null;
    }
}
