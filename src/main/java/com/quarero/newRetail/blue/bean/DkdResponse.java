package com.quarero.newRetail.blue.bean;

/**
 * public/cert/dkdApply: the key-holder (DKD) certificate issued for the enrolment request (Base64 DER).
 */
public class DkdResponse {

    private String data;

    public String getData() {
        return data;
    }
}
