/*
 * Plain mutable record of one login session: login and quit times, a duration, a program id and an
 * isfirst flag. It is filled through the full constructor or the setters and read through the
 * getters. Nothing is validated, and no field is derived from another.
 */
package com.mivaro.tvshopping.utils;

public class LoginData {
    public LoginData() {
    }

    public LoginData(String logintime, String quittime, int duration, String programid, int isfirst) {
        super();
        this.logintime = logintime;
        this.quittime = quittime;
        this.duration = duration;
        this.programid = programid;
        this.isfirst = isfirst;
    }

    /**
     * Times are kept as strings, and no format is enforced here.
     */
    private String logintime;

    private String quittime;

    /**
     * This value is stored as given and is not computed from logintime and quittime.
     */
    private int duration;

    private String programid;

    private int isfirst;

    public String getLogintime() {
        return logintime;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public String getQuittime() {
        return quittime;
    }

    public void setQuittime(String quittime) {
        this.quittime = quittime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getProgramid() {
        return programid;
    }

    public void setProgramid(String programid) {
        this.programid = programid;
    }

    public int getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(int isfirst) {
        this.isfirst = isfirst;
    }
}
