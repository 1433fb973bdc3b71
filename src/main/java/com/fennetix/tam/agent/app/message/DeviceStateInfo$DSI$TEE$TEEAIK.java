/*
 * One AIK record for an SP, held as three strings: spid, key type and key, with no accessors.
 */
package com.fennetix.tam.agent.app.message;

public class DeviceStateInfo$DSI$TEE$TEEAIK extends AbsMessage{
    private String spid;
    private String spaiktype;
    private String spaik;
}
