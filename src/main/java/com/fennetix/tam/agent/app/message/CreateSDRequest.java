/*
 * Request to create an SD, adding a header to the base version, rid and tid values; verify()
 * always returns true.
 */
package com.fennetix.tam.agent.app.message;

public class CreateSDRequest extends BaseRequest implements IMsgVerify {
    private CreateSDRequest$Header header;

    public CreateSDRequest() {

    }

    public CreateSDRequest(String ver, String rid, String tid, String tsmid) {
        super(ver, rid, tid);
        // Builds a fresh header so the tsmid is stored inside it rather than on the request.
        this.header = new CreateSDRequest$Header();
        header.tsmid = tsmid;
    }

    /**
     * The tsmid argument is not used here; only the supplied header is kept, with whatever tsmid
     * it already holds.
     */
    public CreateSDRequest(String ver, String rid, String tid, String tsmid,CreateSDRequest$Header header) {
        super(ver, rid, tid);
        this.header = header;
    }

    public CreateSDRequest$Header getHeader() {
        return header;
    }

    public void setHeader(CreateSDRequest$Header header) {
        this.header = header;
    }

    @Override
    public boolean verify() {
        return true;
    }

}
