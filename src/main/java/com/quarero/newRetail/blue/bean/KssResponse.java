package com.quarero.newRetail.blue.bean;

import java.util.List;

/**
 * inpublic/cert/kssCertChain: the backend CA's certificate chain, Base64 DER, root first.
 */
public class KssResponse {

    /**
     * Index 0 is the root, and each later entry is issued below it.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
