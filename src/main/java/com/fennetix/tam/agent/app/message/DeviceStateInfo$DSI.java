/*
 * Device state body pairing the signed tfwdata block with the TEE section, with no accessors here.
 */
package com.fennetix.tam.agent.app.message;

public class DeviceStateInfo$DSI extends AbsMessage{
    private DeviceStateInfo$DSI$TFWDATA tfwdata;
    private DeviceStateInfo$DSI$TEE tee;

}
