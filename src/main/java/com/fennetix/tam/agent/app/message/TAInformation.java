/*
 * Holds TA information as separate protect, payload and signature parts plus a header. Unlike
 * ResponseMessage, it keeps no public key and never joins the parts.
 */
package com.fennetix.tam.agent.app.message;

public class TAInformation extends AbsMessage implements IMsgVerify {

    private Header header;

    private String payload;

    private String protect;

    private String signature;

    public Header getHeader() {
        return header;
    }

    public String getPayload() {
        return payload;
    }

    public String getProtect() {
        return protect;
    }

    public String getSignature() {
        return signature;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public boolean verify() {
        return true;
    }

    /**
     * The header holds only a private signer field and has no accessors here.
     */
    public static class Header extends AbsMessage {
        private String signer;
    }
}
