/*
 * Holds 21 int counters, each with a public key constant whose text equals the field name, a
 * getter and a setter. An instance can be built empty or through a 21-argument constructor whose
 * parameters follow the field declaration order. NamePostObj and UuidPostObj extend this class,
 * override every accessor and keep their own copies of the fields. The fields here therefore back
 * only direct WayPostObj instances and subclasses that leave the accessors alone.
 */
package com.ixraren.common.data.way.model;

import java.io.Serializable;

/**
 * Being Serializable here makes every subclass serializable too, and this class's fields are
 * written along with a subclass's own.
 */
public class WayPostObj implements Serializable{
	
	/**
	 * Fixed rather than computed, so adding a field does not alone change the serial version
	 * checked against old streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The 21 constants run in the same order as the fields and the constructor parameters, ending
	 * with VIEWDOWNLOADNUM.
	 */
	public static final String STIME = "stime";
	public static final String FEEDBACKNUM = "feedbacknum";
	public static final String DTIME = "dtime";
	public static final String MVV = "mvv";
	public static final String MTIME = "mtime";
	public static final String NIGHTVV = "nightvv";
	public static final String CTIME = "ctime";
	public static final String MATIME = "matime";
	public static final String SVV = "svv";
	public static final String DVV = "dvv";
	public static final String CATIME = "catime";
	public static final String DATIME = "datime";
	public static final String CVV = "cvv";
	public static final String SATIME = "satime";
	public static final String HOLIDAYVV = "holidayvv";
	public static final String SHARENUM = "sharenum";
	public static final String MAXLIVETIME = "maxlivetime";
	public static final String LIVEBACKNUM = "livebacknum";
	public static final String SEEKNUM = "seeknum";
	public static final String DOWNLOADNUM = "downloadnum";
	public static final String VIEWDOWNLOADNUM ="viewdownloadnum";
	
	/**
	 * Ints default to 0, so any counter not set reads as zero rather than absent.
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
	 * Leaves every counter at 0. The implicit constructors of both subclasses call this one, so
	 * they never pass values into these fields.
	 */
	public WayPostObj() {
	}

	/**
	 * All 21 parameters are int, so two arguments given in the wrong order still compile and each
	 * lands in the other's field. For example, new WayPostObj(5, 9, ...) sets stime to 5 and
	 * feedbacknum to 9.
	 */
	public WayPostObj(int stime, int feedbacknum, int dtime, int mvv,
			int mtime, int nightvv, int ctime, int matime, int svv, int dvv,
			int catime, int datime, int cvv, int satime, int holidayvv,
			int sharenum, int maxlivetime, int livebacknum, int seeknum,
			int downloadnum,int viewdownloadnum) {
		this.stime = stime;
		this.feedbacknum = feedbacknum;
		this.dtime = dtime;
		this.mvv = mvv;
		this.mtime = mtime;
		this.nightvv = nightvv;
		this.ctime = ctime;
		this.matime = matime;
		this.svv = svv;
		this.dvv = dvv;
		this.catime = catime;
		this.datime = datime;
		this.cvv = cvv;
		this.satime = satime;
		this.holidayvv = holidayvv;
		this.sharenum = sharenum;
		this.maxlivetime = maxlivetime;
		this.livebacknum = livebacknum;
		this.seeknum = seeknum;
		this.downloadnum = downloadnum;
		this.viewdownloadnum = viewdownloadnum;
	}

	/**
	 * Accessors are sorted alphabetically, not by field order. Each one is overridden in
	 * NamePostObj and UuidPostObj, so calls on those instances never reach these bodies.
	 */
	public int getCatime() {
		return catime;
	}

	public int getCtime() {
		return ctime;
	}

	public int getCvv() {
		return cvv;
	}

	public int getDatime() {
		return datime;
	}

	public int getDownloadnum() {
		return downloadnum;
	}

	public int getDtime() {
		return dtime;
	}

	public int getDvv() {
		return dvv;
	}

	public int getFeedbacknum() {
		return feedbacknum;
	}

	public int getHolidayvv() {
		return holidayvv;
	}

	public int getLivebacknum() {
		return livebacknum;
	}

	public int getMatime() {
		return matime;
	}

	public int getMaxlivetime() {
		return maxlivetime;
	}

	public int getMtime() {
		return mtime;
	}

	public int getMvv() {
		return mvv;
	}

	public int getNightvv() {
		return nightvv;
	}

	public int getSatime() {
		return satime;
	}

	public int getSeeknum() {
		return seeknum;
	}

	public int getSharenum() {
		return sharenum;
	}

	public int getStime() {
		return stime;
	}

	public int getSvv() {
		return svv;
	}
	
	/**
	 * Declared after getSvv, out of alphabetical order, and like the others it is overridden in
	 * both subclasses.
	 */
	public int getViewdownloadnum() {
		return viewdownloadnum;
	}

	/**
	 * Setters store any int unchanged, with no range or sign check, so a negative count is kept as
	 * given.
	 */
	public void setCatime(int catime) {
		this.catime = catime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	public void setCvv(int cvv) {
		this.cvv = cvv;
	}

	public void setDatime(int datime) {
		this.datime = datime;
	}

	public void setDownloadnum(int downloadnum) {
		this.downloadnum = downloadnum;
	}

	public void setDtime(int dtime) {
		this.dtime = dtime;
	}

	public void setDvv(int dvv) {
		this.dvv = dvv;
	}

	public void setFeedbacknum(int feedbacknum) {
		this.feedbacknum = feedbacknum;
	}

	public void setHolidayvv(int holidayvv) {
		this.holidayvv = holidayvv;
	}

	public void setLivebacknum(int livebacknum) {
		this.livebacknum = livebacknum;
	}

	public void setMatime(int matime) {
		this.matime = matime;
	}

	public void setMaxlivetime(int maxlivetime) {
		this.maxlivetime = maxlivetime;
	}

	public void setMtime(int mtime) {
		this.mtime = mtime;
	}

	public void setMvv(int mvv) {
		this.mvv = mvv;
	}

	public void setNightvv(int nightvv) {
		this.nightvv = nightvv;
	}

	public void setSatime(int satime) {
		this.satime = satime;
	}

	public void setSeeknum(int seeknum) {
		this.seeknum = seeknum;
	}

	public void setSharenum(int sharenum) {
		this.sharenum = sharenum;
	}

	public void setStime(int stime) {
		this.stime = stime;
	}

	public void setSvv(int svv) {
		this.svv = svv;
	}
	

	/**
	 * The last setter; adding a counter means adding its constant, field, constructor parameter,
	 * getter, setter and toString entry here.
	 */
	public void setViewdownloadnum(int viewdownloadnum) {
		this.viewdownloadnum = viewdownloadnum;
	}

	@Override
	public String toString() {
		// Lists all 21 counters in declaration order. The subclasses replace this method and do
		// not call it.
		return "WayPostObj [stime=" + stime + ", feedbacknum=" + feedbacknum
				+ ", dtime=" + dtime + ", mvv=" + mvv + ", mtime=" + mtime
				+ ", nightvv=" + nightvv + ", ctime=" + ctime + ", matime="
				+ matime + ", svv=" + svv + ", dvv=" + dvv + ", catime="
				+ catime + ", datime=" + datime + ", cvv=" + cvv + ", satime="
				+ satime + ", holidayvv=" + holidayvv + ", sharenum=" + sharenum
				+ ", maxlivetime=" + maxlivetime + ", livebacknum="
				+ livebacknum + ", seeknum=" + seeknum + ", downloadnum="
				+ downloadnum + ", viewdownloadnum=" + viewdownloadnum + "]";
	}

	
	
}
