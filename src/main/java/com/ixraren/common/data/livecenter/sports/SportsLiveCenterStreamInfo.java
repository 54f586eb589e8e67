package com.ixraren.common.data.livecenter.sports;

/**
 * Stream of a section: numeric id, title, channel id text and paid flag.
 */
public class SportsLiveCenterStreamInfo {
	public int id;
	public String title;
	public String channelId;
	public boolean isPay;
}
