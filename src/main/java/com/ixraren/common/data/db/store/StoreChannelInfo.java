/*
 * Favorite entry: a VOD channel plus its local row id and save time.
 */
package com.ixraren.common.data.db.store;

import com.ixraren.common.data.epg.list.VodChannelInfo;

public class StoreChannelInfo extends VodChannelInfo {

	/**
	 * 本地数据Id
	 */
	public int id;
	/**
	 * 收藏时间
	 */
	public long ctime;
}
