package com.quarero.newRetail.blue.bean;

/**
 * public/cert/dkdApply: the key-holder (DKD) certificate the backend issued, Base64 DER.
 */
public class DkdResponse {

    /**
     * A single certificate in Base64 DER, not a list.
     */
    private String data;

    public String getData() {
        return data;
    }
}
