/*
 * Holds a play history reply: a list of PlayHistoryRecordes entries, on top of BasicResp's common
 * fields.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

public class HistoryResp extends BasicResp {

	private List<PlayHistoryRecordes> playHistoryRecordes;

	public List<PlayHistoryRecordes> getPlayHistoryRecordes() {
		return playHistoryRecordes;
	}

	public void setPlayHistoryRecordes(List<PlayHistoryRecordes> playHistoryRecordes) {
		this.playHistoryRecordes = playHistoryRecordes;
	}

}
