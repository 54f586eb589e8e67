/*
 * Holds one playback-history entry in mutable form: the channel, the played item, a subtitle such
 * as an episode label, the play position, the URL, a download flag and a modify time.
 * HistoryDataService builds one in addToHistoryRecord, then reads the channel, item, subtitle and
 * position back through the getters to fill the record it saves. Every field is public and also
 * has a getter and setter, so both paths read and write the same state.
 */
package com.zalnera.androidtv.tvplayer.common.data;

import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.ixraren.common.data.epg.detail.DetailItem;

public class HistoryData {
    // 是否添加到删除队列
    public boolean isAddToDelList = true;
    // 播放的频道信息
    public ChannelDetailInfo channelInfo;
    // 播放的节目信息
    public DetailItem videoInfo;
    // 播放的副标题 如：第1集
    public String videoSubTitle;
    // 播放的时间点
    public long playPosition;
    // 播放连接
    public String videoURL;
    /**
     * Neither constructor sets this, so it stays 0 until setModifyTime is called.
     */
    public long modifyTime;
    public boolean isDownload;

    public HistoryData(ChannelDetailInfo channelInfo, DetailItem videoInfo,
                                long playPosition, String videoURL, String videoSubTitle, boolean isDownload) {
        this.channelInfo = channelInfo;
        this.videoInfo = videoInfo;
        this.playPosition = playPosition;
        this.videoURL = videoURL;
        this.videoSubTitle = videoSubTitle;
        this.isDownload = isDownload;
    }

    /**
     * Delegates to the six-argument constructor with isDownload false, so entries built this way
     * start as not downloaded.
     */
    public HistoryData(ChannelDetailInfo channelInfo, DetailItem videoInfo,
                                long playPosition, String videoURL, String videoSubTitle) {
        this(channelInfo, videoInfo, playPosition, videoURL, videoSubTitle, false);
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getVideoSubTitle() {
        return videoSubTitle;
    }

    public void setVideoSubTitle(String videoSubTitle) {
        this.videoSubTitle = videoSubTitle;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public ChannelDetailInfo getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelDetailInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public DetailItem getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(DetailItem videoInfo) {
        this.videoInfo = videoInfo;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
