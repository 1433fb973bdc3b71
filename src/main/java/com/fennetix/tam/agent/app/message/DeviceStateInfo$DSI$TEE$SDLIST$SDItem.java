/*
 * One SD entry in the device state: its spid, name and list of TA entries, with no accessors here.
 */
package com.fennetix.tam.agent.app.message;

import java.util.List;

public class DeviceStateInfo$DSI$TEE$SDLIST$SDItem extends AbsMessage{
    private String spid;
    private String name;
    private List<DeviceStateInfo$DSI$TEE$SDLIST$SDItem$TA> talist; 
}
