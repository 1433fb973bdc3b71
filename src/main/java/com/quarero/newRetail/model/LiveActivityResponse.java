/*
 * Holds the parsed answer of the campaign call: an int status and a list of campaigns, each with
 * an image URL and an int id.
 */
package com.quarero.newRetail.model;

import java.util.List;

/**
 * The running campaigns: status 1 = show the first one.
 */
public class LiveActivityResponse {

    private int status;
    /**
     * Gson leaves this null when the JSON has no data field, so it may be null as well as empty.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private int activityId;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getActivityId() {
            return activityId;
        }
    }
}
