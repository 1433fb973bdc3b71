package com.quarero.newRetail.blue.bean;

import java.util.List;

/**
 * public/digitalKey/list: the ids of the keys the backend holds for a key-holder certificate.
 */
public class DkResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the key's id. The key itself comes from downloadDk.
     */
    public static class DataBean {
        private String dkId;

        public String getDkId() {
            return dkId;
        }
    }
}
