/*
 * Holds 21 integer counters plus a username as a subclass of WayPostObj that overrides every
 * inherited getter and setter. It declares its own private copy of each counter and points each
 * accessor at that copy, so code holding an instance as a WayPostObj still reads and writes the
 * fields here. Nothing in this class writes the inherited copies. Instances are made with the
 * implicit no-argument constructor and filled through setters.
 */
package com.ixraren.common.data.way.model;

/**
 * Serializable only through WayPostObj; Java serialization writes the superclass's fields as well
 * as these, so a serialized instance carries both sets of counters.
 */
public class NamePostObj extends WayPostObj{

	/**
	 * Fixed rather than computed, so adding or reordering fields does not by itself change the
	 * serial version that streams are checked against.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each of the 21 counter fields below has the same name as a private field in WayPostObj, and
	 * each name matches a key constant defined there, such as STIME for stime.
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
	 * The only field with no counterpart in WayPostObj; it has no inherited getter, so code can
	 * reach it only through a NamePostObj reference.
	 */
	private String username;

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

	public String getUsername() {
		return username;
	}

	@Override
	public int getViewdownloadnum() {
		return viewdownloadnum;
	}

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

	/**
	 * Accepts null; toString then prints the text null, because string concatenation converts a
	 * null reference that way.
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public void setViewdownloadnum(int viewdownloadnum) {
		this.viewdownloadnum = viewdownloadnum;
	}

	@Override
	public String toString() {
		// Puts username first and does not call super.toString, so the inherited copies of the
		// counters never appear in the output.
		return "NamePostObj [username=" + username + ", stime=" + stime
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
