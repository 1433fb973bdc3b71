/*
 * Header for a create-SD request holding a tsmid, with kid and signer fields that have no
 * accessors here.
 */
package com.fennetix.tam.agent.app.message;

public class CreateSDRequest$Header extends AbsMessage {
    private String kid;
    private String signer;

    /**
     * Package-private so request constructors in this package can set it directly.
     */
    String tsmid;

    public CreateSDRequest$Header() {
    }

    public String getTsmid() {
        return tsmid;
    }

    public void setTsmid(String tsmid) {
        this.tsmid = tsmid;
    }
}
