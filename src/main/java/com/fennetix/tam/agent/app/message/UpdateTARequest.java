/*
 * An update request that pairs the three BaseRequest parts with a header holding a tsmid.
 */
package com.fennetix.tam.agent.app.message;

public class UpdateTARequest extends BaseRequest implements IMsgVerify {
    private Header header;

    public UpdateTARequest() {
    }

    public UpdateTARequest(String payload, String protect, String signature, String tsmId) {
        super(payload, protect, signature);
        this.header = new Header();
        // Header has no setter, so tsmid is written through package access, and code outside this
        // package cannot reach it directly.
        this.header.tsmid = tsmId;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    @Override
    public boolean verify() {
        return true;
    }

    public static class Header extends AbsMessage {
        private String kid;

        private String signer;

        String tsmid;
    }
}
