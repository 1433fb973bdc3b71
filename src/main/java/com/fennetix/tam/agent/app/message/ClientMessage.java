/*
 * Builds a client message carrying an operation name, a version and the device's brand, model, SoC
 * platform and Android release, plus an SP UUID, TA list, payload and token signature that callers
 * set later. The constructor fills the device fields at once, partly by running the getprop tool,
 * so creating one starts a child process. verify() accepts every instance.
 */
package com.fennetix.tam.agent.app.message;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class ClientMessage extends AbsMessage implements IMsgVerify {
    private String opName;
    private String ver;

    private String BrandName;
    private String DeviceModel;
    private String SOCModel;
    private String AndroidVersion;


    private String SPUUID;
    /**
     * Raw List with no element type; its contents are whatever the caller sets, and nothing here
     * checks them.
     */
    private List taList;

    private String payload;
    private String tokenSignature;

    public ClientMessage(String opName){
        this.opName=opName;
        // Every new message starts at version "1.0"; setVer can change it later.
        this.ver="1.0";
        this.BrandName= Build.BRAND;
        this.DeviceModel=Build.MODEL;
        // Runs a child process synchronously on the calling thread; the field becomes an empty
        // string if the command cannot start or prints nothing.
        this.SOCModel=readSocModelFromBoardPlatform();
        this.AndroidVersion=Build.VERSION.RELEASE;
    }

    /**
     * return soc board info
     * attention:"ro.board.platform" may not effectual
     */
    private String readSocModelFromBoardPlatform() {
        String ret = "";
        try {
            // Asks getprop for the ro.board.platform property, with stderr merged into stdout so
            // any error text the tool prints is read like a value.
            java.lang.ProcessBuilder cmd = new java.lang.ProcessBuilder("/system/bin/getprop", "ro.board.platform");
            cmd.redirectErrorStream(true);
            java.lang.Process process = cmd.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = "";
            String last = "";
            // Keeps only the last line printed; if the tool prints no lines, last stays "" and
            // that is returned.
            while ((line = reader.readLine()) != null) {
                last = line;
            }
            process.destroy();
            return last;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public String getOpName() {
        return opName;
    }

    public String getPayload() {
        return payload;
    }

    public String getSOCModel() {
        return SOCModel;
    }

    public String getSPUUID() {
        return SPUUID;
    }

    public List getTaList() {
        return taList;
    }

    public String getTokenSignature() {
        return tokenSignature;
    }

    public String getVer() {
        return ver;
    }

    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setSOCModel(String SOCModel) {
        this.SOCModel = SOCModel;
    }

    public void setSPUUID(String SPUUID) {
        this.SPUUID = SPUUID;
    }

    public void setTaList(List taList) {
        this.taList = taList;
    }

    public void setTokenSignature(String tokenSignature) {
        this.tokenSignature = tokenSignature;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Always returns true, so no field is checked before the message is used.
     */
    @Override
    public boolean verify() {
        return true;
    }

}
