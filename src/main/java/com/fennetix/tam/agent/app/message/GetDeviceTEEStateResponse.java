/*
 * Outer response that wraps one inner response object; verify() always returns true.
 */
package com.fennetix.tam.agent.app.message;

public class GetDeviceTEEStateResponse extends AbsMessage implements IMsgVerify {
    /**
     * Field named like the class; its accessors use the name GetDeviceTEEStateResponseInner
     * instead.
     */
    private GetDeviceTEEStateResponse$GetDeviceTEEStateResponseInner GetDeviceTEEStateResponse;

    public GetDeviceTEEStateResponse$GetDeviceTEEStateResponseInner getGetDeviceTEEStateResponseInner() {
        return GetDeviceTEEStateResponse;
    }

    public void setGetDeviceTEEStateResponseInner(GetDeviceTEEStateResponse$GetDeviceTEEStateResponseInner GetDeviceTEEStateResponse) {
        this.GetDeviceTEEStateResponse = GetDeviceTEEStateResponse;
    }

    @Override
    public boolean verify() {
        return true;
    }
}
