/*
 * Holds 21 integer counters plus a device code as a subclass of WayPostObj that overrides every
 * inherited getter and setter. It keeps its own private copy of each counter and points each
 * accessor at that copy, so calls made through a WayPostObj reference reach the fields here.
 * Nothing in this class writes the inherited copies. Instances come from the implicit no-argument
 * constructor and are filled through setters.
 */
package com.ixraren.common.data.way.model;

import java.io.Serializable;

/**
 * Repeats the Serializable interface that WayPostObj already supplies. A serialized instance holds
 * this class's fields and the inherited ones.
 */
public class UuidPostObj extends WayPostObj implements Serializable{

	/**
	 * Fixed rather than computed, so field edits alone do not change the serial version checked on
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each counter below has the same name as a private field in WayPostObj and as that class's
	 * matching key constant, for example DVV for dvv.
	 */
	private int stime;
	private int feedbacknum;
	private int dtime;
	private int mvv;
	private int mtime;
	private int nightvv;
	private int ctime;
	private int matime;
	private int svv;
	private int dvv;
	private int catime;
	private int datime;
	private int cvv;
	private int satime;
	private int holidayvv;
	private int sharenum;
	private int maxlivetime;
	private int livebacknum;
	private int seeknum;
	private int downloadnum;
	private int viewdownloadnum;
	/**
	 * The only field not present in WayPostObj, so it can be read or set only through a
	 * UuidPostObj reference.
	 */
	private String devicecode;

	@Override
	public int getCatime() {
		return catime;
	}

	@Override
	public int getCtime() {
		return ctime;
	}

	@Override
	public int getCvv() {
		return cvv;
	}

	@Override
	public int getDatime() {
		return datime;
	}

	public String getDevicecode() {
		return devicecode;
	}

	@Override
	public int getDownloadnum() {
		return downloadnum;
	}

	@Override
	public int getDtime() {
		return dtime;
	}

	@Override
	public int getDvv() {
		return dvv;
	}

	@Override
	public int getFeedbacknum() {
		return feedbacknum;
	}

	@Override
	public int getHolidayvv() {
		return holidayvv;
	}

	@Override
	public int getLivebacknum() {
		return livebacknum;
	}

	@Override
	public int getMatime() {
		return matime;
	}

	@Override
	public int getMaxlivetime() {
		return maxlivetime;
	}

	@Override
	public int getMtime() {
		return mtime;
	}

	@Override
	public int getMvv() {
		return mvv;
	}

	@Override
	public int getNightvv() {
		return nightvv;
	}

	@Override
	public int getSatime() {
		return satime;
	}

	@Override
	public int getSeeknum() {
		return seeknum;
	}

	@Override
	public int getSharenum() {
		return sharenum;
	}

	@Override
	public int getStime() {
		return stime;
	}

	@Override
	public int getSvv() {
		return svv;
	}

	@Override
	public int getViewdownloadnum() {
		return viewdownloadnum;
	}

	/**
	 * Setters store any int as given. There is no range check, so negative counts pass through
	 * unchanged.
	 */
	@Override
	public void setCatime(int catime) {
		this.catime = catime;
	}

	@Override
	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	@Override
	public void setCvv(int cvv) {
		this.cvv = cvv;
	}

	@Override
	public void setDatime(int datime) {
		this.datime = datime;
	}

	/**
	 * Accepts null, which toString then prints as the text null.
	 */
	public void setDevicecode(String devicecode) {
		this.devicecode = devicecode;
	}

	@Override
	public void setDownloadnum(int downloadnum) {
		this.downloadnum = downloadnum;
	}

	@Override
	public void setDtime(int dtime) {
		this.dtime = dtime;
	}

	@Override
	public void setDvv(int dvv) {
		this.dvv = dvv;
	}

	@Override
	public void setFeedbacknum(int feedbacknum) {
		this.feedbacknum = feedbacknum;
	}

	@Override
	public void setHolidayvv(int holidayvv) {
		this.holidayvv = holidayvv;
	}

	@Override
	public void setLivebacknum(int livebacknum) {
		this.livebacknum = livebacknum;
	}

	@Override
	public void setMatime(int matime) {
		this.matime = matime;
	}

	@Override
	public void setMaxlivetime(int maxlivetime) {
		this.maxlivetime = maxlivetime;
	}

	@Override
	public void setMtime(int mtime) {
		this.mtime = mtime;
	}

	@Override
	public void setMvv(int mvv) {
		this.mvv = mvv;
	}

	@Override
	public void setNightvv(int nightvv) {
		this.nightvv = nightvv;
	}

	@Override
	public void setSatime(int satime) {
		this.satime = satime;
	}

	@Override
	public void setSeeknum(int seeknum) {
		this.seeknum = seeknum;
	}

	@Override
	public void setSharenum(int sharenum) {
		this.sharenum = sharenum;
	}

	@Override
	public void setStime(int stime) {
		this.stime = stime;
	}

	@Override
	public void setSvv(int svv) {
		this.svv = svv;
	}

	@Override
	public void setViewdownloadnum(int viewdownloadnum) {
		this.viewdownloadnum = viewdownloadnum;
	}

	@Override
	public String toString() {
		// Lists devicecode first and skips super.toString, so the inherited counter copies are
		// never printed.
		return "UuidPostObj [devicecode=" + devicecode + ", stime=" + stime
				+ ", feedbacknum=" + feedbacknum + ", dtime=" + dtime + ", mvv="
				+ mvv + ", mtime=" + mtime + ", nightvv=" + nightvv + ", ctime="
				+ ctime + ", matime=" + matime + ", svv=" + svv + ", dvv=" + dvv
				+ ", catime=" + catime + ", datime=" + datime + ", cvv=" + cvv
				+ ", satime=" + satime + ", holidayvv=" + holidayvv + ", sharenum="
				+ sharenum + ", maxlivetime=" + maxlivetime + ", livebacknum="
				+ livebacknum + ", seeknum=" + seeknum + ", downloadnum="
				+ downloadnum + ", viewdownloadnum=" + viewdownloadnum + "]";
	}
}
