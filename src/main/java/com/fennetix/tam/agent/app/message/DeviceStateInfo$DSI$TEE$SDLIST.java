/*
 * Counted list of SD entries; cnt is a separate field, so nothing here keeps it equal to the list
 * size.
 */
package com.fennetix.tam.agent.app.message;

import java.util.List;

public class DeviceStateInfo$DSI$TEE$SDLIST extends AbsMessage{
    private Integer cnt;
    private List<DeviceStateInfo$DSI$TEE$SDLIST$SDItem> sd;
    
}
