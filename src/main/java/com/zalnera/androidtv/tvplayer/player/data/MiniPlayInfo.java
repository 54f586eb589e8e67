/*
 * Serializable description of one stream to play: the URL, ft string, content type and player type
 * sit behind accessors, with siteId, extid and mayParse as public fields.
 */
package com.zalnera.androidtv.tvplayer.player.data;

import java.io.Serializable;

public class MiniPlayInfo implements Serializable {

	private static final long serialVersionUID = 8423726474422386209L;
	private String mPlayUrl;
	private String mFt;
	private int mContentType;
	public int siteId;
	public String extid;
	
	private int playerType;
	public boolean mayParse;


	public int getContentType() {
		return  mContentType;
	}

	public String getFt() {
		return mFt;
	}

	public String getPlayUrl() {
		return mPlayUrl;
	}

	public int getPlayerType() {
		return playerType;
	}
	
	public void setContentType(int contentType) {
		mContentType = contentType;
	}

	public void setFt(String ft) {
		mFt = ft;
	}

	public void setPlayerType(int type) {
		playerType = type;
	}

	/**
	 * Stores the value that getPlayUrl returns.
	 */
	public void setPlayurl(String url) {
		mPlayUrl = url;
	}

	/**
	 * Leaves out siteId, extid and mayParse.
	 */
	@Override
	public String toString() {
		return "MiniPlayInfo [mFt=" + mFt + ", mPlayUrl=" + mPlayUrl
				+ ", mContentType=" + mContentType + ", playerType="
				+ playerType + "]";
	}
	
}
