/*
 * TEE section of the device state: name, version, certificate and CA certificate strings, the SD
 * list and a list of AIK records, with no accessors here.
 */
package com.fennetix.tam.agent.app.message;

import java.util.List;

public class DeviceStateInfo$DSI$TEE extends AbsMessage {
    private String name;
    private String ver;
    private String cert;
    private String cacert;
    private DeviceStateInfo$DSI$TEE$SDLIST sdlist;
    private List<DeviceStateInfo$DSI$TEE$TEEAIK> teeaiklist;
}
