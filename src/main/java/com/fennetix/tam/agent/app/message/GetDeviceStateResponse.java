/*
 * Wraps a raw, untyped list; its getter and setter are named getGetDeviceTEEStateResponse and
 * setGetDeviceTEEStateResponse rather than after the field, and verify() always returns true.
 */
package com.fennetix.tam.agent.app.message;

import java.util.List;

public class GetDeviceStateResponse extends AbsMessage implements IMsgVerify {
    private List GetDeviceStateResponse;

    public List getGetDeviceTEEStateResponse() {
        return GetDeviceStateResponse;
    }

    public void setGetDeviceTEEStateResponse(List GetDeviceStateResponse) {
        this.GetDeviceStateResponse = GetDeviceStateResponse;
    }

    @Override
    public boolean verify() {
        return true;
    }
}
