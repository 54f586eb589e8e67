/*
 * Result of a sport list parse: totals, channel records and filter groups.
 */
package com.ixraren.common.data.epg.sport;

import java.util.ArrayList;

public class SportInfo {
	public int ChannelCount;
	public int PageCount;
	public ArrayList<SportBaseInfo> baseInfoList;
	public ArrayList<SportFiltersInfo> propsInfoList;
}
