/*
 * Holds nine values, each paired with a public String constant whose text equals the field's name.
 * Five of the values are int, two are long and two are String. An instance can be built empty and
 * filled through setters, or built at once by the nine-argument constructor. No method checks or
 * relates the values, so nightbeg and nightend, for example, are stored as given.
 */
package com.ixraren.common.data.way.model;

import java.io.Serializable;

public class WayGetObj implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Each constant's text matches its field name exactly, for example ISCOOL is "iscool".
	 * Renaming a field without its constant breaks that match.
	 */
	public static final String ISCOOL = "iscool";
	public static final String LOCALCODE = "localcode";
	public static final String TIME = "time";
	public static final String DAYTYPE = "daytype";
	public static final String NIGHTBEG = "nightbeg";
	public static final String NIGHTEND = "nightend";
	public static final String USERTYPE = "usertype";
	public static final String PPI = "ppi";
	public static final String DCTIME = "dctime";
	
	private int iscool;
	private String localcode;
	/**
	 * time and dctime are long while the other numbers are int, so an int argument widens to long
	 * silently.
	 */
	private long time;
	private int daytype;
	private int nightbeg;
	private int nightend;
	private int usertype;
	private long dctime;
	private String ppi;

	/**
	 * Leaves the int and long fields at 0 and both strings null until setters run.
	 */
	public WayGetObj() {
	}

	/**
	 * Takes dctime before ppi, the reverse of the constant order above. Because the five int
	 * parameters share one type, passing two of them in the wrong order still compiles.
	 */
	public WayGetObj(int iscool, String localcode, long time, int daytype,
			int nightbeg, int nightend, int usertype,long dctime,String ppi) {
		this.iscool = iscool;
		this.localcode = localcode;
		this.time = time;
		this.daytype = daytype;
		this.nightbeg = nightbeg;
		this.nightend = nightend;
		this.usertype = usertype;
		this.dctime = dctime;
		this.ppi = ppi;
	}

	public int getDaytype() {
		return daytype;
	}

	public long getDctime() {
		return dctime;
	}

	public int getIscool() {
		return iscool;
	}

	public String getLocalcode() {
		return localcode;
	}

	public int getNightbeg() {
		return nightbeg;
	}

	public int getNightend() {
		return nightend;
	}

	public String getPpi() {
		return ppi;
	}

	public long getTime() {
		return time;
	}

	public int getUsertype() {
		return usertype;
	}

	public void setDaytype(int daytype) {
		this.daytype = daytype;
	}

	public void setDctime(long dctime) {
		this.dctime = dctime;
	}

	public void setIscool(int iscool) {
		this.iscool = iscool;
	}

	public void setLocalcode(String localcode) {
		this.localcode = localcode;
	}

	public void setNightbeg(int nightbeg) {
		this.nightbeg = nightbeg;
	}

	public void setNightend(int nightend) {
		this.nightend = nightend;
	}

	public void setPpi(String ppi) {
		this.ppi = ppi;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}

	@Override
	public String toString() {
		// Prints the fields in constructor order, with a null string shown as null.
		return "WayGetObj [iscool=" + iscool + ", localcode=" + localcode
				+ ", time=" + time + ", daytype=" + daytype + ", nightbeg="
				+ nightbeg + ", nightend=" + nightend + ", usertype="
				+ usertype + ", dctime=" + dctime + ", ppi=" + ppi + "]";
	}

	
	
}
