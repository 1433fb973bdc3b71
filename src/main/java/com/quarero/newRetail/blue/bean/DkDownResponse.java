package com.quarero.newRetail.blue.bean;

import java.util.List;

/**
 * public/digitalKey/downloadDk: the digital keys asked for, each an encoded key blob.
 */
public class DkDownResponse {

    /**
     * One encoded key blob per key, with no id alongside it.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
