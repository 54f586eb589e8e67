/*
 * Play-history entry: a VOD channel plus the local row id, channel id, episode title, site id,
 * play position and time added.
 */
package com.ixraren.common.data.db.history;

import com.ixraren.common.data.epg.list.VodChannelInfo;

public class HistoryChannelInfo extends VodChannelInfo {

	/**
	 * 本地数据Id
	 */
	public long id;
	/**
	 * 频道Id
	 */
	public long channelid;
	
	/**
	 * 剧集名称
	 */
	public String subtitle;

	/**
	 * siteid
	 */
	public String siteid;
	/**
	 * 播放的位置
	 */
	public long playposition;
	
	/**
	 * 添加的时间
	 */
	public long ctime;

	/**
	 * Joins this class's fields and the inherited channel fields into one bracketed line.
	 */
	@Override
	public String toString() {
		return "HistoryChannelInfo [id=" + id + ", channelid=" + channelid + ", subtitle=" + subtitle + ", siteid=" + siteid + ", playposition=" + playposition + ", ctime=" + ctime + ", vid=" + vid + ", title=" + title + ", imgurl=" + imgurl + ", sloturl=" + sloturl + ", isVip=" + isVip + ", vt=" + vt + ", type=" + type + ", vsTitle=" + vsTitle + ", vsValue=" + vsValue + "]";
	}

	
	
}
