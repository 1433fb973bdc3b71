/*
 * Request to delete a TA, adding a header to the base version, rid and tid values; verify() always
 * returns true.
 */
package com.fennetix.tam.agent.app.message;

public class DeleteTARequest extends BaseRequest implements IMsgVerify {
    private DeleteTARequest$Header header;

    public DeleteTARequest() {
    }

    /**
     * Keeps the given header by reference, without checking its tsmid.
     */
    public DeleteTARequest(String ver, String rid, String tid, DeleteTARequest$Header header) {
        super(ver, rid, tid);
        this.header = header;
    }

    public DeleteTARequest(String ver, String rid, String tid, String tsmid) {
        super(ver, rid, tid);
        // Creates a new header so the tsmid ends up inside it rather than on the request.
        this.header = new DeleteTARequest$Header();
        header.tsmid = tsmid;
    }

    public DeleteTARequest$Header getHeader() {
        return header;
    }

    public void setHeader(DeleteTARequest$Header header) {
        this.header = header;
    }

    @Override
    public boolean verify() {
        return true;
    }

}
