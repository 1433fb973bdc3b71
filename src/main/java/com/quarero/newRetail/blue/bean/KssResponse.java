package com.quarero.newRetail.blue.bean;

import java.util.List;

/**
 * inpublic/cert/kssCertChain: the backend's root certificates (Base64 DER), the root first.
 */
public class KssResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
