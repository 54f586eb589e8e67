/*
 * Crash report carrying the error stack, channel, package name, device type, version name and
 * time, all as strings. It has no general block and does not extend BasicReq, so device and
 * version details travel in its own fields.
 */
package com.mivaro.tv.tvshopping.model;

public class CrashInfoReq {

    private String errorStack;
    /**
     * Channel is a string here, while GeneralReq holds it as an int.
     */
    private String appChannel;
    private String packageName;
    private String deviceType;
    private String versionName;
    /**
     * Any time format is accepted; nothing here checks it.
     */
    private String time;

    public String getAppChannel() {
        return appChannel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getErrorStack() {
        return errorStack;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTime() {
        return time;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setErrorStack(String errorStack) {
        this.errorStack = errorStack;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
