/*
 * Plain mutable record for one program viewing entry: program id, show and close times as strings,
 * a duration and an isfirst flag. It is filled by the full constructor or the setters. It has the
 * same shape as LoginData, with show and close times in place of login and quit times.
 */
package com.mivaro.tvshopping.utils;

public class Videolist {

    public Videolist() {
    }

    public Videolist(String programid, String showtime, String closetime, int duration, int isfirst) {
        super();
        this.programid = programid;
        this.showtime = showtime;
        this.closetime = closetime;
        this.duration = duration;
        this.isfirst = isfirst;
    }

    private String programid;

    /**
     * The constructor stores these times as given, without parsing them.
     */
    private String showtime;

    private String closetime;

    private int duration;

    private int isfirst;

    public String getProgramid() {
        return programid;
    }

    public void setProgramid(String programid) {
        this.programid = programid;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getClosetime() {
        return closetime;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(int isfirst) {
        this.isfirst = isfirst;
    }
}
