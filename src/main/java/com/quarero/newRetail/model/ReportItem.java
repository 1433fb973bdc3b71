/*
 * Serializable holder for one report row, made of a device number, app version, idfv, a count and
 * a report scene. Each field is read and written through its own getter and setter, and lists of
 * these rows are what the view receives.
 */
package com.quarero.newRetail.model;

import java.io.Serializable;

public class ReportItem implements Serializable {

    private String deviceNo;
    private String appVersion;
    private String idfv;
    /**
     * This is a primitive long, so an item whose count was never set reads as 0, not null.
     */
    private long counts;
    private String reportScene;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getIdfv() {
        return idfv;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public long getCounts() {
        return counts;
    }

    public void setCounts(long counts) {
        this.counts = counts;
    }

    public String getReportScene() {
        return reportScene;
    }

    public void setReportScene(String reportScene) {
        this.reportScene = reportScene;
    }
}
