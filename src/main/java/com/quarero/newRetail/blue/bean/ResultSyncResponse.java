package com.quarero.newRetail.blue.bean;

import java.util.List;

/**
 * public/instructions/queryPreExec: the instructions waiting for a vehicle.
 */
public class ResultSyncResponse {

    /**
     * Null when the backend omits data, as Gson leaves absent fields unset.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
