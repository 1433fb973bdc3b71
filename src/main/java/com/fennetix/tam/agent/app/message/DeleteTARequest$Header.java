/*
 * Header for a delete-TA request holding a tsmid, with kid and signer fields that have no
 * accessors here.
 */
package com.fennetix.tam.agent.app.message;

public class DeleteTARequest$Header extends AbsMessage {
    private String kid;
    private String signer;

    /**
     * Package-private so DeleteTARequest can set it directly when building a header.
     */
    String tsmid;

    public String getTsmid() {
        return tsmid;
    }

    public void setTsmid(String tsmid) {
        this.tsmid = tsmid;
    }
}
