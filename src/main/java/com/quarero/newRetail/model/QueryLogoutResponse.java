/*
 * Holds the response to a user's logout history query: the fields inherited from UserBaseResponse
 * plus a list of records, each with an id, an integer status, and create and update times kept as
 * strings.
 */
package com.quarero.newRetail.model;

import java.util.List;

public class QueryLogoutResponse extends UserBaseResponse{


    /**
     * Stays null until setDataList is called, because no empty list is created by default.
     */
    private List<QueryLogoutBean> dataList;

    public List<QueryLogoutBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<QueryLogoutBean> dataList) {
        this.dataList = dataList;
    }

    public static class QueryLogoutBean {

        private String createTime;
        private int id;
        /**
         * Left at 0 when never set, so a 0 here cannot be told apart from a missing value.
         */
        private int logOutStatus;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getLogOutStatus() {
            return logOutStatus;
        }

        public void setLogOutStatus(int logOutStatus) {
            this.logOutStatus = logOutStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
