package com.quarero.newRetail.model;

/**
 * One vehicle of the user's list: def / defToNathor 1 marks the default vehicle, tspFlag 1 a
 * connected (T-box) vehicle.
 */
public class VehicleInfo {

    /**
     * Must not be null: chooseVin calls equals on it.
     */
    private String vin;
    private String seriesName;
    private String seriesNo;
    private String modelNo;
    private int tspFlag;
    /**
     * def or defToNathor at 1 marks the default vehicle, and chooseVin checks both. tspFlag 1
     * marks a T-box vehicle.
     */
    private int def;
    private int defToNathor;

    public String getVin() {
        return vin;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSeriesNo() {
        return seriesNo;
    }

    public String getModelNo() {
        return modelNo;
    }

    public int getTspFlag() {
        return tspFlag;
    }

    public int getDef() {
        return def;
    }

    public int getDefToNathor() {
        return defToNathor;
    }
}
