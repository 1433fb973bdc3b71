/*
 * Request to delete an SD, adding a header to the base version, rid and tid values; verify()
 * always returns true.
 */
package com.fennetix.tam.agent.app.message;

public class DeleteSDRequest extends BaseRequest implements IMsgVerify {
    private DeleteSDRequest$Header header;

    public DeleteSDRequest() {
    }

    /**
     * Keeps the given header by reference, without checking its tsmid.
     */
    public DeleteSDRequest(String ver, String rid, String tid, DeleteSDRequest$Header header) {
        super(ver, rid, tid);
        this.header = header;
    }

    public DeleteSDRequest(String ver, String rid, String tid, String tsmid) {
        super(ver, rid, tid);
        // Creates a new header so the tsmid ends up inside it rather than on the request.
        this.header = new DeleteSDRequest$Header();
        header.tsmid = tsmid;
    }

    public DeleteSDRequest$Header getHeader() {
        return header;
    }

    public void setHeader(DeleteSDRequest$Header header) {
        this.header = header;
    }

    @Override
    public boolean verify() {
        return true;
    }

}
