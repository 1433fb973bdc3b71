/*
 * Header for a delete-SD request holding a tsmid and a raw x5c list that has no accessors here.
 */
package com.fennetix.tam.agent.app.message;

import java.util.List;

public class DeleteSDRequest$Header extends AbsMessage {

    private List x5c;

    /**
     * Package-private so DeleteSDRequest can set it directly when building a header.
     */
    String tsmid;

    public String getTsmid() {
        return tsmid;
    }

    public void setTsmid(String tsmid) {
        this.tsmid = tsmid;
    }
}
