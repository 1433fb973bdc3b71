/*
 * Key chain made of a CA string, a hash string and a raw list of keys, each with a getter and
 * setter. Nothing here checks that the hash matches ca_tsm or what type the list holds.
 */
package com.fennetix.tam.agent.app.message;

import java.util.List;

public class GetDeviceStateTBSRequest$TsmKeyChain {
    private String ca_tsm;
    private String ca_tsm_hash;
    private List tsm_list;

    public String getCa_tsm() {
        return ca_tsm;
    }

    public String getCa_tsm_hash() {
        return ca_tsm_hash;
    }

    public List getTsm_list() {
        return tsm_list;
    }

    public void setCa_tsm(String ca_tsm) {
        this.ca_tsm = ca_tsm;
    }

    public void setCa_tsm_hash(String ca_tsm_hash) {
        this.ca_tsm_hash = ca_tsm_hash;
    }

    public void setTsm_list(List tsm_list) {
        this.tsm_list = tsm_list;
    }
}
