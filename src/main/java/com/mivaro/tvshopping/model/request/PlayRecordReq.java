/*
 * Pairs a General block from the com.mivaro.tv.tvshopping package with an array of video records,
 * which is stored and returned as the same array reference.
 */
package com.mivaro.tvshopping.model.request;

import com.mivaro.tv.tvshopping.model.request.General;
import com.mivaro.tvshopping.utils.Videolist;

public class PlayRecordReq {
	private General general;
	private Videolist[] videolist;

	public PlayRecordReq() {
	}

	public PlayRecordReq(General general, Videolist[] videolist) {
		this.general = general;
		this.videolist = videolist;
	}

	public General getGeneral() {
		return general;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public Videolist[] getVideolist() {
		return videolist;
	}

	public void setVideolist(Videolist[] videolist) {
		this.videolist = videolist;
	}

}
