package com.quarero.newRetail.model;

import com.alibaba.fastjson.JSONObject;

/**
 * The newest agreement: data holds its fields (version...).
 */
public class GetAgreementResponse extends UserBaseResponse {

    /**
     * Kept as a fastjson JSONObject, so fields are read by name, e.g. version.
     */
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
