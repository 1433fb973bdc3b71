/*
 * Holds the per-session flags, a pending task with its data callback, and operation bytes, exposed
 * both as public fields and through getters and setters. Fields are plain and the methods are
 * unsynchronized, so callers that share an instance across threads must synchronize it themselves.
 */
package com.fennetix.kppsdkv2.digitalkey.callback;

import promise.ValueCallback2;

public class SecureSession {
    /**
     * Each flag starts false and changes only through its setter or a direct write to the public
     * field.
     */
    public boolean hasSecureSession = false;
    public boolean isBuildingSecureSession = false;
    public boolean hasOperation = false;
    public boolean isSkEndReady = false;
    public boolean isVehicleInit = false;

    public Runnable run;
    public ValueCallback2<Void> dataCallback;

    public byte[] data;

    /**
     * Nulls only the task; dataCallback, data and every flag keep their values.
     */
    public void clear() {
        run = null;
    }

    public void clearOperationData() {
        data = null;
    }

    public ValueCallback2<Void> getDataCallback() {
        return dataCallback;
    }

    public byte[] getOperationData() {
        return data;
    }

    public Runnable getTaskHandler() {
        return run;
    }

    public boolean hasSecureSession() {
        return hasSecureSession;
    }

    public boolean isBuildingSecureSession() {
        return isBuildingSecureSession;

    }

    public boolean isHasOperation() {
        return hasOperation;
    }

    public boolean isSkEndReady() {
        return isSkEndReady;
    }

    public boolean isVehicleInit() {
        return isVehicleInit;
    }

    public void setBuildingSecureSession(boolean buildingSecureSession) {
        isBuildingSecureSession = buildingSecureSession;
    }

    public void setHasOperation(boolean hasOperation) {
        this.hasOperation = hasOperation;
    }

    public void setHasSecureSession(boolean hasSecureSession) {
        this.hasSecureSession = hasSecureSession;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through
     * getOperationData.
     */
    public void setOperationData(byte[] data) {
        this.data = data;
    }

    public void setSkEndReady(boolean skEndReady) {
        isSkEndReady = skEndReady;
    }

    /**
     * Replaces both the task and its callback in one call; passing null for either leaves that
     * slot empty.
     */
    public void setTaskHandler(Runnable runnable, ValueCallback2<Void> dataCallback) {
        clear();
        this.run = runnable;
        this.dataCallback = dataCallback;
    }

    public void setVehicleInit(boolean vehicleInit) {
        isVehicleInit = vehicleInit;
    }
}
