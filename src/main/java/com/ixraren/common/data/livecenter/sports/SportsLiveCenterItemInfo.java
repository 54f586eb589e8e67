package com.ixraren.common.data.livecenter.sports;

/**
 * One scheduled section with raw start and end time text, its catalog and its stream.
 */
public class SportsLiveCenterItemInfo {

	public String id;
	public String title;
	public String startTime;
	public String endTime;
	public SportsLiveCenterCategoryInfo categoryInfo;
	public SportsLiveCenterStreamInfo streamInfo;

}
