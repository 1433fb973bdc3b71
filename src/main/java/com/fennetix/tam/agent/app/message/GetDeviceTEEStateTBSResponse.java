/*
 * Device TEE state response holding version, rid, tid, status, supported algorithms, an edsi
 * Content, a signer request string and a reason object. Every field has a plain getter and setter,
 * and verify() always returns true without checking status against reason.
 */
package com.fennetix.tam.agent.app.message;

public class GetDeviceTEEStateTBSResponse extends AbsMessage implements IMsgVerify{
    private String ver;
    private String rid;
    private String tid;
    /**
     * Plain string; nothing here restricts its values or ties it to whether reason is set.
     */
    private String status;
    private String supportedsigalgs;
    /**
     * Typed as Content rather than a string, unlike the other fields except reason.
     */
    private Content edsi;
    private String signerreq;
    private ResponseContentReason reason;
    public Content getEdsi() {
        return edsi;
    }

    public ResponseContentReason getReason() {
        return reason;
    }

    public String getRid() {
        return rid;
    }

    public String getSignerreq() {
        return signerreq;
    }

    public String getStatus() {
        return status;
    }

    public String getSupportedsigalgs() {
        return supportedsigalgs;
    }

    public String getTid() {
        return tid;
    }

    public String getVer() {
        return ver;
    }

    public void setEdsi(Content edsi) {
        this.edsi = edsi;
    }

    public void setReason(ResponseContentReason reason) {
        this.reason = reason;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSignerreq(String signerreq) {
        this.signerreq = signerreq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupportedsigalgs(String supportedsigalgs) {
        this.supportedsigalgs = supportedsigalgs;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Always returns true, so a response with an error status still passes.
     */
    @Override
    public boolean verify() {
        return true;
    }



}
