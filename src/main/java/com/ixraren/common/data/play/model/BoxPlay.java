/*
 * Declares the play-information contract: ft quality codes, type suffixes, device names and error
 * codes as constants, plus accessors for stream URLs per ft, timing, title and error state.
 */
package com.ixraren.common.data.play.model;

import java.util.List;

public interface BoxPlay {

	
	/**
	 * The ft codes run from 0 to 5, and -1 is FT_UNKNOWN. The methods below that take an ft expect
	 * these values.
	 */
	static final int FT_LOW = 0;
	static final int FT_DVD = 1;
	static final int FT_HD = 2;
	static final int FT_BD = 3;
	static final int FT_OR = 4;
	static final int FT_BASELINE = 5;
	static final int FT_UNKNOWN = -1;

	static final String TYPE_DOWNLOAD = ".download";
	static final String TYPE_VIP = ".vip";
	
	String TYPE_DEVICE_PHONE = "phone.android";
	static final String TYPE_DLNA = "dlnapptv";
	static final String TYPE_DEVICE_PAD = "pad.android";
	static final String TYPE_DEVICE_TV = "tv.android";
	
	/**
	 * Error codes are strings, the same type that getError returns and setError takes.
	 */
	static final String ERROR_CONNECT = "102";
	static final String ERROR_LACK = "100";
	static final String ERROR_UNKNOWN_HOST = "101";
	static final String ERROR_OTHER = "105";

	int getEndTime();
	List<Integer> getFtList();
	String getError();
	String getVideoUrl(int ft);
	long getStrTime();
	String getVt();
	String getTitle();
	boolean checkFtExist(int ft);
	
	/**根据ft，查看是否有可以播放的流*/
	boolean checkIfCanPlay(int ft);
	
	int getHigherFt(int ft);
	int getLowerFt(int lt);
	
	boolean isZalneRa2();
	boolean isPPVod();

	void setError(String error);
}
