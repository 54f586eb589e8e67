/*
 * Serializable record of one download item. Its public fields cover transfer progress, request
 * headers, the video and channel the item belongs to, and app-related strings, and callers read
 * and write them directly.
 */
package com.zalnera.androidtv.tvplayer.player.data;

import java.io.Serializable;

/**
 * This class contains all the information of a download item.
 */
public class DownloadInfo implements Serializable{
		
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 3511688327875248959L;

	public int mId;
	public String mFileName;
    public String mMimeType;
    public int mControl;
    public long mSpeedBytes;
    public long mTotalTime;
    public long mTotalBytes;
    public long mCurrentBytes;
    public String mPackage;
    public String mUri;
    public String mHint;
    public int allow3G;
    public String mEtag;
    public String mCookies;
    public String mReferer;
    public String mUserAgent;
    /**
     * Ordinary public field; nothing in this class starts or stops this thread.
     */
    public Thread downloadThread;
    public String mTitle;
    
    public String videoSolturl;
    public String videoTitle;
    public long videoId;
    public String channelImgurl;
    public String channelName;
    public long channelVid;
    public int ft;
    public String uuid;
    public int channelDuration;
    public String channelType;
    public double channelMark;
    public String channelVt;
    public String virtualWeburl;
    public String virtualExtid;
    public String virtualSiteid;
    public String virtualContenttype;
    public String channelAct;

    public String appLink;
    public String appSid;
    public String appIcon;
    public String bitrate;
    public String appPackage;
    public String appFinishReport;
    
    public String channelPlaycode;
    
    /**
     * Only the connection flag decides the answer; isNetworkRoaming is not consulted, so a roaming
     * connection counts as usable.
     */
    public boolean canUseNetwork(boolean isNetworkConnected, boolean isNetworkRoaming) {
        return isNetworkConnected;
    }
}
