/*
 * Signed block within the device state: tbs data, signature algorithm, signature and certificate,
 * each a string with a getter and setter.
 */
package com.fennetix.tam.agent.app.message;

public class DeviceStateInfo$DSI$TFWDATA extends AbsMessage{
    /**
     * Only strings are held; nothing here checks the signature against tbs or the certificate.
     */
    private String tbs;
    private String sigalg;
    private String sig;
    private String cert;

    public String getCert() {
        return cert;
    }

    public String getSig() {
        return sig;
    }

    public String getSigalg() {
        return sigalg;
    }

    public String getTbs() {
        return tbs;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setSigalg(String sigalg) {
        this.sigalg = sigalg;
    }

    public void setTbs(String tbs) {
        this.tbs = tbs;
    }
}
