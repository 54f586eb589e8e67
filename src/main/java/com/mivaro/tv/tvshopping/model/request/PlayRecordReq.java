/*
 * Pairs a General block with an array of video entries for a play record request.
 */
package com.mivaro.tv.tvshopping.model.request;

import com.mivaro.tv.tvshopping.utils.ab;

public class PlayRecordReq {
	private General general;
	private ab[] videolist;

	public PlayRecordReq() {
	}

	/**
	 * Keeps the caller's array reference rather than a copy.
	 */
	public PlayRecordReq(General general, ab[] videolist) {
		this.general = general;
		this.videolist = videolist;
	}

	public General getGeneral() {
		return general;
	}

	public ab[] getVideolist() {
		return videolist;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public void setVideolist(ab[] videolist) {
		this.videolist = videolist;
	}

}
