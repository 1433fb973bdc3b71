/*
 * A request that names a TA by spid and taid, both given at construction and changeable through
 * setters.
 */
package com.fennetix.tam.agent.app.message;

public class TAInfoReq extends AbsMessage implements IMsgVerify {

    private String spid;

    private String taid;

    /**
     * Takes the two identifiers in the order spid, then taid.
     */
    public TAInfoReq(String spid, String taid) {
        this.spid = spid;
        this.taid = taid;
    }

    public String getSpid() {
        return spid;
    }

    public String getTaid() {
        return taid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setTaid(String taid) {
        this.taid = taid;
    }

    @Override
    public boolean verify() {
        return true;
    }
}
