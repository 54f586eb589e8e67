package com.zalnera.androidtv.tvplayer.player.statistic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The statistics counters of one play: times in ms unless named otherwise, counts, and up to ten
 * positions where playback stalled.
 */
public class DacModel implements Serializable {
	private static final long serialVersionUID = 1L;

	public String vvid;
	public String viewFrom;
	public long startTime;
	public long watchTime;
	public long watchStartTime;
	public long uiInitDuration;
	public long timeBetweenPlayAndStart;
	public long playcost;
	public long playingBufferTime;
	public long playingBufferStartTime;
	public long draggingBufferTime;
	public long draggingStartTime;
	public long playToQuitDuration;
	public int timeBetweenStartAndPlay;
	public int playingBufferCount;
	public int draggingCount;
	public int removeDragPlayingBufferCount;
	public boolean dragPlayingBuffer;
	public List<String> blockPositonList = new ArrayList<String>();

	/** Zeroes the counters and clears the stall positions; vvid and viewFrom are set by the caller. */
	public void reset() {
		startTime = 0;
		watchTime = 0;
		watchStartTime = 0;
		uiInitDuration = 0;
		timeBetweenPlayAndStart = 0;
		playcost = 0;
		playingBufferTime = 0;
		playingBufferStartTime = 0;
		draggingBufferTime = 0;
		draggingStartTime = 0;
		playToQuitDuration = 0;
		timeBetweenStartAndPlay = 0;
		playingBufferCount = 0;
		draggingCount = 0;
		removeDragPlayingBufferCount = 0;
		dragPlayingBuffer = false;
		blockPositonList.clear();
	}
}
