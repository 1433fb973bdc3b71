package com.fennetix.tam.agent.app.message;

/**
 * Fields have no accessors, so only reflection or serialization fills them.
 */
public class DeviceStateInfo$DSI$TEE$SDLIST$SDItem$TA extends AbsMessage{
    //TA版本号
    private String taver;
    //TA uuid
    private String taid;
    //TA 名称
    private String taname;
}
