/*
 * Request for the device state that adds a header carrying a tsmid to the base version, rid and
 * tid values. It can take a ready-made header or build one from a tsmid; verify() always returns
 * true.
 */
package com.fennetix.tam.agent.app.message;

/**
 * getDeviceTEEState Request, follow with TAM API
 */
public class GetDeviceStateRequest extends BaseRequest implements IMsgVerify {
    private GetDeviceStateRequest$GetDeviceStateRequestHeader header;

    public GetDeviceStateRequest() {
    }

    /**
     * Keeps the given header by reference, without checking its tsmid.
     */
    public GetDeviceStateRequest(String ver, String rid, String tid, GetDeviceStateRequest$GetDeviceStateRequestHeader header) {
        super(ver, rid, tid);
        this.header = header;
    }

    public GetDeviceStateRequest(String ver, String rid, String tid, String tsmid) {
        super(ver, rid, tid);
        // Creates a new header so the tsmid ends up inside it rather than on the request.
        this.header = new GetDeviceStateRequest$GetDeviceStateRequestHeader();
        header.tsmid = tsmid;
    }

    public GetDeviceStateRequest$GetDeviceStateRequestHeader getHeader() {
        return header;
    }

    public void setHeader(GetDeviceStateRequest$GetDeviceStateRequestHeader header) {
        this.header = header;
    }

    @Override
    public boolean verify() {
        return true;
    }

}
