/*
 * Base of every report: buildQuery starts a fresh StringBuffer with Action, A, B, C, C1, D, E and
 * AC, and subclasses append their own keys after it. appendParam writes key=value& and skips null
 * strings, so every query ends in a trailing '&' that DacService.send trims.
 */
package com.ixraren.common.data.dac;

import android.os.Build;

import com.ixraren.common.data.util.DeviceInfo;

public class DacParams {
    protected int typeA = 0;
    protected int typeB = 1;
    protected int typeC = 5;
    /**
     * deviceId and deviceName are read from DeviceInfo once per instance, at construction.
     */
    protected String deviceId = DeviceInfo.getDeviceFingerprint();
    protected String deviceName = DeviceInfo.getDeviceId();
    // AC
    public String cpuAbi = Build.CPU_ABI;
    // C1
    public String extra = "0";

    /**
     * The long is converted to its decimal string, so a long value is never dropped.
     */
    public static void appendParam(String key, long value ,StringBuffer sb) {
        appendParam(key, String.valueOf(value) ,sb);
    }

    public static void appendParam(final String key,final String value ,StringBuffer sb) {
        if (value == null) return;
        sb.append(key).append("=").append(value).append("&");
    }

    protected StringBuffer buildQuery() {
    	DacParams params = this ;
        StringBuffer sb = new StringBuffer();
        appendParam("Action", "0",sb);
        appendParam("A", Integer.toString(params.typeA),sb);
        appendParam("B", Integer.toString(params.typeB),sb);
        appendParam("C", Integer.toString(params.typeC),sb);
        appendParam("C1", extra,sb);
        appendParam("D", params.deviceId,sb);
        appendParam("E", params.deviceName,sb);
        appendParam("AC", params.cpuAbi,sb);
        return sb;
    }
    
    public final void setTypeA(int value){
    	this.typeA = value;
    }
    
}
