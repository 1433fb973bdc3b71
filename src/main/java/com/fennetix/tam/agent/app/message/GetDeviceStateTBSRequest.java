/*
 * Request body for device-state data, holding version, rid and tid, optional OCSP data for the TSM
 * and intermediate CA, a key chain and the supported signature algorithms. Two constructors differ
 * only in whether they fill the two OCSP fields, neither sets the key chain, and verify() always
 * returns true.
 */
package com.fennetix.tam.agent.app.message;

public class GetDeviceStateTBSRequest extends AbsMessage implements IMsgVerify {

    private String ver;
    private String rid;
    private String tid;
    /**
     * Left null by the four-argument constructor; only the six-argument one fills this and
     * icaocspdat.
     */
    private String ocspdat;
    private String icaocspdat;
    /**
     * No constructor sets the key chain, so it stays null until setTsm_key_chain is called.
     */
    private GetDeviceStateTBSRequest$TsmKeyChain tsm_key_chain;
    /**
     * A single string; no parsing or format check is done on the algorithm list here.
     */
    private String supportedsigalgs;


    public String getIcaocspdat() {
        return icaocspdat;
    }

    public String getOcspdat() {
        return ocspdat;
    }

    public String getRid() {
        return rid;
    }

    public String getSupportedsigalgs() {
        return supportedsigalgs;
    }

    public String getTid() {
        return tid;
    }

    public GetDeviceStateTBSRequest$TsmKeyChain getTsm_key_chain() {
        return tsm_key_chain;
    }

    public String getVer() {
        return ver;
    }

    public void setIcaocspdat(String icaocspdat) {
        this.icaocspdat = icaocspdat;
    }

    public void setOcspdat(String ocspdat) {
        this.ocspdat = ocspdat;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSupportedsigalgs(String supportedsigalgs) {
        this.supportedsigalgs = supportedsigalgs;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTsm_key_chain(GetDeviceStateTBSRequest$TsmKeyChain tsm_key_chain) {
        this.tsm_key_chain = tsm_key_chain;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Always returns true, so missing OCSP data or a null key chain is not caught here.
     */
    @Override
    public boolean verify() {
        return true;
    }

    /**
     * Leaves every field null for the setters to fill in.
     */
    public GetDeviceStateTBSRequest() {
    }

    //不带ocsp 数据的构造方法
    public GetDeviceStateTBSRequest(String ver, String rid, String tid, String supportedsigalgs) {
        this.ver = ver;
        this.rid = rid;
        this.tid = tid;
        this.supportedsigalgs = supportedsigalgs;
    }

    //带ocsp 数据的构造方法
    public GetDeviceStateTBSRequest(String ver, String rid, String tid, String ocspdat, String icaocspdat, String supportedsigalgs) {
        this.ver = ver;
        this.rid = rid;
        this.tid = tid;
        this.ocspdat = ocspdat;
        this.icaocspdat = icaocspdat;
        this.supportedsigalgs = supportedsigalgs;
    }

}
