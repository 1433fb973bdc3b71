/*
 * Carries an install request as the payload, protect and signature strings held by BaseRequest,
 * plus a header that holds a tsmid. The last constructor builds that header itself from a single
 * tsmid string.
 */
package com.fennetix.tam.agent.app.message;

public class InstallTARequest extends BaseRequest implements IMsgVerify {
    private Header header;

    public InstallTARequest() {
    }

    public InstallTARequest(String payload, String protect, String signature, Header header) {
        super(payload, protect, signature);
        this.header = header;
    }

    /**
     * Creates a fresh Header and sets only its tsmid, so kid and signer stay null.
     */
    public InstallTARequest(String payload, String protect, String signature, String tsmId) {
        super(payload, protect, signature);
        this.header = new Header();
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
