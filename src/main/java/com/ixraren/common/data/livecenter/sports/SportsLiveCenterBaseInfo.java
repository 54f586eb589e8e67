package com.ixraren.common.data.livecenter.sports;

import java.util.List;

/**
 * One day's schedule: the raw day text and its section items.
 */
public class SportsLiveCenterBaseInfo {
	public String date;
	public List<SportsLiveCenterItemInfo> mDatas;
}
