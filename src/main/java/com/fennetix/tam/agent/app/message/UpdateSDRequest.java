/*
 * An update request with the payload, protect and signature parts in BaseRequest and a header that
 * carries a tsmid.
 */
package com.fennetix.tam.agent.app.message;

public class UpdateSDRequest extends BaseRequest implements IMsgVerify {
    private Header header;

    public UpdateSDRequest() {
    }

    /**
     * Assigns the inherited fields directly rather than through a BaseRequest constructor, then
     * creates a header whose kid and signer stay null.
     */
    public UpdateSDRequest(String payload, String protect, String signature, String tsmId) {
        this.payload = payload;
        this.protect = protect;
        this.signature = signature;
        header = new Header();
        this.header.setTsmid(tsmId);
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

        public String getTsmid() {
            return tsmid;
        }

        public void setTsmid(String tsmid) {
            this.tsmid = tsmid;
        }
    }
}
