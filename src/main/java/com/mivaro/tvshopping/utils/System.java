/*
 * Plain mutable holder for device and environment descriptors: OS, screen, CPU, operator, network
 * type and channel. All are strings, with matching getters and setters.
 */
package com.mivaro.tvshopping.utils;

/**
 * Its name matches java.lang.System, so inside this package an unqualified System means this
 * class. CommonUtil names java.lang.System in full for that reason.
 */
public class System {

    public System() {
    }

    public System(String os, String sreen, String cpu, String operators, String nettype, String channel) {
        super();
        this.os = os;
        this.sreen = sreen;
        this.cpu = cpu;
        this.operators = operators;
        this.nettype = nettype;
        this.channel = channel;
    }

    private String os;

    /**
     * The field, the constructor parameter and the accessors all use the spelling sreen.
     */
    private String sreen;

    private String cpu;

    private String operators;

    private String nettype;

    private String channel;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSreen() {
        return sreen;
    }

    public void setSreen(String sreen) {
        this.sreen = sreen;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public String getNettype() {
        return nettype;
    }

    public void setNettype(String nettype) {
        this.nettype = nettype;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
