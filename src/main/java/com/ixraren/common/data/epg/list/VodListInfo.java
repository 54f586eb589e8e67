/*
 * Result of a list query, holding the total count, the page count and the entries.
 */
package com.ixraren.common.data.epg.list;

import java.util.ArrayList;

/**
 * 分类下的频道
 */
public class VodListInfo {
	public int ChannelCount;
	public int PageCount;
	public ArrayList<VodChannelInfo> Channels;
}
