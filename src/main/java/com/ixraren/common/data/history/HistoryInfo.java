/*
 * Record for one playback history entry, adding channel, subtitle, site, playback position and
 * creation time to the inherited program fields.
 */
package com.ixraren.common.data.history;

import com.ixraren.common.data.epg.a.ProgramInfo;

/**
 * @info 频道播放历史表
 */
public final class HistoryInfo extends ProgramInfo {
    public long id;
    //播放历史属于哪个频道
    public long channelId;
    //子标题
    public String subtitle;
    public String siteId;
    //播放进度
    public long playPosition;
    public long ctime;

    @Override
    public final String toString() {
        // Labels use database column names rather than field names, so index appears as vid and
        // name as title. The inherited hd, total, count and description appear as isVip, vt,
        // vsTitle and vsValue.
        return "HistoryChannelInfo [id=" + id + ", channelid=" + channelId + ", subtitle=" + subtitle + ", siteid=" + siteId + ", playposition=" + playPosition + ", ctime=" + ctime + ", vid=" + index + ", title=" + name + ", imgurl=" + image + ", sloturl=" + url + ", isVip=" + hd + ", vt=" + total + ", type=" + type + ", " + "vsTitle=" + count + ", vsValue=" + description + "]";
    }
}
