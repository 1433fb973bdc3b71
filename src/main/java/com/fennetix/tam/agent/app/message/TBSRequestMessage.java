/*
 * Base for the to-be-signed request bodies. It holds eight protected string fields with plain
 * getters and setters, and the subclass constructors assign these fields directly.
 */
package com.fennetix.tam.agent.app.message;

public class TBSRequestMessage extends AbsMessage {

    protected String dsihash;

    /**
     * No subclass constructor sets ocspdata or icsocspdata, so these two are filled only through
     * their setters.
     */
    protected String icsocspdata;

    protected String nextdsi;

    protected String ocspdata;

    protected String rid;

    protected String tee;

    protected String tid;

    protected String ver;

    /**
     * The accessors do no checks, and any field may be null.
     */
    public String getDsihash() {
        return dsihash;
    }

    public String getIcsocspdata() {
        return icsocspdata;
    }

    public String getNextdsi() {
        return nextdsi;
    }

    public String getOcspdata() {
        return ocspdata;
    }

    public String getRid() {
        return rid;
    }

    public String getTee() {
        return tee;
    }

    public String getTid() {
        return tid;
    }

    public String getVer() {
        return ver;
    }

    public void setDsihash(String dsihash) {
        this.dsihash = dsihash;
    }

    public void setIcsocspdata(String icsocspdata) {
        this.icsocspdata = icsocspdata;
    }

    public void setNextdsi(String nextdsi) {
        this.nextdsi = nextdsi;
    }

    public void setOcspdata(String ocspdata) {
        this.ocspdata = ocspdata;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setTee(String tee) {
        this.tee = tee;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
