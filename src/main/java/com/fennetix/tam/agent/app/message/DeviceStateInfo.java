/*
 * Top-level device state message wrapping a single dsi object, reachable through its getter and
 * setter.
 */
package com.fennetix.tam.agent.app.message;

public class DeviceStateInfo extends AbsMessage {
    private DeviceStateInfo$DSI dsi;

    public DeviceStateInfo$DSI getDsi() {
        return dsi;
    }

    public void setDsi(DeviceStateInfo$DSI dsi) {
        this.dsi = dsi;
    }


}
