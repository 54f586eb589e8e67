/*
 * Chase-list entry: a VOD channel plus its local row id, saved time, watched-episode index and
 * display text.
 */
package com.ixraren.common.data.db.chase;

import com.ixraren.common.data.epg.list.VodChannelInfo;

public class ChaseChannelInfo extends VodChannelInfo {

	/**
	 * 本地数据Id
	 */
	public int id;
	/**
	 * 收藏时间
	 */
	public long ctime;
	/**
	 * 本地维护 查看到第多少集
	 */
	public int playindex;
	/**
	 * 自定的更新信息 可直接显示的字符串
	 */
	public String updateText;
}
