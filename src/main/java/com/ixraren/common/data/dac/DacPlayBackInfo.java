/*
 * Collects the statistics of one playback session and turns them into keyed entries appended to
 * the buffer that the parent's getfill returns. Callers fill the record during playback, through
 * public fields and the setters below, and then getfill writes the fields in a fixed order. Most
 * keys are written only when their value is non-empty, some are always written, and key "S"
 * carries a result code derived from several fields. The constant groups list the code values used
 * with viewFrom, pt, pp, lh, f1 and r1, and device, osVer and distributionId are captured from the
 * platform and UriUtils when the object is constructed.
 */
package com.ixraren.common.data.dac;

import android.os.Build;
import android.text.TextUtils;

import com.ixraren.common.data.utils.UriUtils;

public class DacPlayBackInfo extends DacBaseInfo {

	/**
	 * Used by getfill as the "K" value, written as the string "-1", whenever viewFrom is null or
	 * empty.
	 */
	public static final int VIEW_FROM_UNKNOWN = -1;
	public static final int VIEW_FROM_SUBJECT = 11;
	public static final int VIEW_FROM_PUSH = 10;
	public static final int VIEW_FROM_DOWNLOAD = 9;
	public static final int VIEW_FROM_WIDGET = 8;
	public static final int VIEW_FROM_FAVORITE = 6;
	public static final int VIEW_FROM_HISTORY = 5;
	public static final int VIEW_FROM_SEARCH = 4;
	public static final int VIEW_FROM_RANK = 3;
	public static final int VIEW_FROM_CATEGORY = 2;
	public static final int VIEW_FROM_RECOMMEND = 1;
	public static final int VIEW_FROM_COVER = 0;
	public static final int VIEW_FROM_LOCAL = -1;
	public static final int VIEW_FROM_DOWNLOAD_LOCAL = -2;
	public static final int VIEW_FROM_HTC = 24;
	public static final int VIEW_FROM_SINGLE = 25;
	public static final int REASON_COMPLETE = 0;
	public static final int REASON_HUMAN = 1;
	public static final int REASON_ERROR = 2;
	/**
	 * These two sources are strings, unlike the int sources above, so they can be handed straight
	 * to setViewFrom.
	 */
	public static final String VIEW_FROM_DMC_PPTV = "21";
	public static final String VIEW_FROM_DMC = "22";
	public static final int VIEW_FROM_THIRD_PARTY = 26;
    /**
     * getfill compares PLAY_FAIL against succeedJumpVideoUrl to choose result code 0.
     */
    public static final String PLAY_SUCCESS = "1";
    public static final String PLAY_FAIL = "0";

    public static final String PT_OUR = "1";
    public static final String PT_SOFTWARE = "2";
    public static final String PT_SYSTEM = "0";
    public static final String PT_WEBVIEW = "3";

    public static final String PP_HTTP = "0";
    public static final String PP_RTSP = "1";
    public static final String PP_M3U8 = "2";
    public static final String PP_CAPI = "3";
    public static final String PP_FILE = "4";
    public static final String PP_OTHER = "5";

    public static final String F1_VIRTUAL = "0";
    public static final String F1_REAL = "1";

    public static final String PM_CDN = "-1";

    public static final String LH_CDN = "1";
    public static final String LH_LOCAL = "2";
    public static final String LH_CDN_LOCAL = "3";

    public static final String R1_ERROR = "0";
    public static final String R1_NET = "1";
    public static final String R1_WEB = "2";

	/**
	 * The private fields are set only through the setters below, and getfill reads them directly.
	 */
	private String channelType;
	private String channelId;
	private String channelName;
	/**
	 * getfill also compares this value with 15: above 15, with no success flag and no jump
	 * failure, the result code is 2.
	 */
	private long startuptimeVideoplay;
	private int bufferTime;
	public int bufferNum;
	public int seekBufferTime;
	public int q;
	public String dataType;
	private int seekNum;
	private int videoviewTime;
	/**
	 * When true this outranks every other outcome, so the result code becomes 1.
	 */
	public boolean succeedVideoPlay;
	/**
	 * null:默认为成功（失败已处理）. 成功："1"  失败："0"
	 */
	public String succeedJumpVideoUrl;// 是否成功调转视频.
	private int timeJumpVideoUrl;// 成功耗时.
	public String blockPosition;// 成功/失败时的缓冲位置
	private int averageDownloadSpeed;

	public int playStopReason;
	public long playToQuitDuration;
	/**
	 * vvid
	 */
	private String vvid;
	/**
	 * 封装类型
	 */
	private String ft;
	/**
	 * 码流类型
	 */
	private String bitrate;
	/**
	 * 影片时长
	 */
	public String videoSecond;
	/**
	 * 观看位置
	 */
	private String viewFrom;
	public String ks;
	/**
	 * 设备信息
	 */
	public String device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE;
	/**
	 * 片名信息
	 */
	public String fileName;
	/**
	 * 播放器信息
	 */
	public String pm;
	/**
	 * Read once at construction and written under "Y3" on every call.
	 */
	public int osVer = Build.VERSION.SDK_INT;
	/** 播放器类型 */
	public String pt = PT_SYSTEM;
	/** 播放协议 */
	public String pp = PP_HTTP;
	/** 乐汇信息 */
	public String lh;
	/** 视频格式 ：真实格式、虚假格式 */
	public String f1;
	/** 码流类型 */
	public String f2;
	/** 反盗链方式 */
	public String g1;
	/** mac地址 */
	public String mac;
	/** 播放器尺寸 */
	public String y7;
	/** 传输网络 */
	public String y8;
	/** 下载空间容量 */
	public String pw;
	/** 播放器预缓冲时长 */
	public String pk;
	/** 客户端modle型号 */
	public String pd;
	/** 播放器类型版本号 */
    public String playerVerCode;
	/** 网络结构 */
	public String r1;
	/** 视频下载占用的带宽 */
    public String r2;
	/** 命中信息 */
	public String r3;
	/** 调度信息 */
    public String r4;
	/** 屏幕分辨率 */
	public String screenResolution;
	/** 错误码 */
    public String errorcode;
	/** 混播方式 */
	public String userControlMode = Integer.toString(2);
	/** 用户搜索关键词 */
    public String keywords;
	/** 频道类型 */
    public String k1;
	/** 播表id */
    public String d5;
	/** 服务器IP */
    public String serverAddrass;
	/** 用户IP */
    public String userAddrass;
	/** 分销渠道号 */
	public String distributionId = UriUtils.Channel;
	// d1:M/G/F
    public String d1 = "0";
    /**
     * Written under "D2" only when d1 is "1" or "2", so with d1's default of "0" it is left out.
     */
    public String d2;
    // WIfi强度
    public int d3 = -1;
    /**
     * These six durations are always written, as 0 when never assigned.
     */
    public long uiInitDuration;
	public long requestDetailDuration;
	public long requestAdInfoDuration;
	public long downloadAdMaterialDuration;
	public long displayAdDuration;
	/** 广告跳过时长 */
	public long timeBetweenPlayAndStart;

	public DacPlayBackInfo() {
	}

	/**
	 * Java runs the field initializers of this class after super returns, so device, osVer, pt,
	 * pp, d1, d3 and the other defaults still apply.
	 */
	public DacPlayBackInfo(DacBaseInfo info) {
		super(info);
	}

	@Override
	protected StringBuffer getfill() {
		// The parent's entries come first, and each call below appends to the same buffer, so the
		// key order follows the order of these calls.
		StringBuffer build = super.getfill();
		if (!TextUtils.isEmpty(channelType))
			fillMeta("F", channelType, build);
		if (!TextUtils.isEmpty(channelId))
			fillMeta("G", channelId, build);
		if (!TextUtils.isEmpty(channelName))
			fillMeta("H", channelName, build);
		// Always written, as "0" if setVideoviewTime was never called.
		fillMeta("I", Integer.toString(videoviewTime), build);
		if (!TextUtils.isEmpty(fileName))
			fillMeta("J", fileName, build);
		// A null or empty viewFrom is replaced by VIEW_FROM_UNKNOWN, so "K" is always present.
		if (!TextUtils.isEmpty(viewFrom))
			fillMeta("K", viewFrom, build);
		else
			fillMeta("K", "" + VIEW_FROM_UNKNOWN, build);
		if (!TextUtils.isEmpty(ks))
			fillMeta("KS", ks, build);
		fillMeta("L", startuptimeVideoplay, build);
		fillMeta("M", Integer.toString(bufferTime), build);
		fillMeta("N", bufferNum + "", build);
		fillMeta("O", Integer.toString(seekNum), build);
		fillMeta("P", Integer.toString(seekBufferTime), build);
		fillMeta("Q", Integer.toString(q), build);
		// The checks run in order and the first match wins. Example: succeedVideoPlay false,
		// succeedJumpVideoUrl "0" and startuptimeVideoplay 20 give 0, because the jump failure is
		// checked before the startup threshold. With a null jump result and a startup of 10 the
		// code stays 3.
		int code = 3;
		if (succeedVideoPlay)
			code = 1;
		else if (succeedJumpVideoUrl != null && PLAY_FAIL.equals(succeedJumpVideoUrl)){
			code = 0;
		}else if(startuptimeVideoplay > 15){
			code = 2;
		}
		// The four results 0 to 3 match ErrorCode's DAC_S_REQ_PLAY_FAIL, DAC_S_SUCCESS,
		// DAC_S_REQ_DATA_TIMEOUT and DAC_S_OTHER_ERROR. The int goes through fill rather than
		// fillMeta.
		fill("S", code, build);
		// The same jump result and time are written twice, as T/U and as L1/L2. Both pairs are
		// skipped together when the result is null or empty.
		if (!TextUtils.isEmpty(succeedJumpVideoUrl)) {
			fillMeta("T", succeedJumpVideoUrl, build);
			fillMeta("U", Integer.toString(timeJumpVideoUrl), build);

			fillMeta("L1", succeedJumpVideoUrl, build);
            fillMeta("L2", Integer.toString(timeJumpVideoUrl), build);
        }
        if (!TextUtils.isEmpty(blockPosition))
            fillMeta("L3", blockPosition, build);
		fillMeta("V", Integer.toString(averageDownloadSpeed), build);

		fillMeta("W", playStopReason + "", build);
		fillMeta("W1", playToQuitDuration, build);
		if (!TextUtils.isEmpty(vvid))
			fillMeta("VVID", vvid, build);
		if (!TextUtils.isEmpty(ft))
			fillMeta("FT", ft, build);
		if (!TextUtils.isEmpty(bitrate))
			fillMeta("FN", bitrate, build);
		if (!TextUtils.isEmpty(videoSecond))
			fillMeta("FM", videoSecond, build);

		if (!TextUtils.isEmpty(pm))
			fillMeta("PM", pm, build);
		// No emptiness check is needed, because pt and pp default to PT_SYSTEM and PP_HTTP.
		fillMeta("PT", pt, build);
		fillMeta("PP", pp, build);
		if (!TextUtils.isEmpty(lh))
			fillMeta("LH", lh, build);
		if (!TextUtils.isEmpty(f1))
			fillMeta("F1", f1, build);
		if (!TextUtils.isEmpty(f2))
			fillMeta("F2", f2, build);
		if (!TextUtils.isEmpty(g1))
			fillMeta("G1", g1, build);

		// device is built at construction from manufacturer, model and device name joined by "|",
		// so "Y2" is always written.
		fillMeta("Y2", device, build);
		if (!TextUtils.isEmpty(mac))
			fillMeta("Y5", mac, build);
		if (!TextUtils.isEmpty(y7))
			fillMeta("Y7", y7, build);
		if (!TextUtils.isEmpty(y8))
			fillMeta("Y8", y8, build);
		if (!TextUtils.isEmpty(pw))
			fillMeta("PW", pw, build);
		if (!TextUtils.isEmpty(pk))
			fillMeta("PK", pk, build);
		if (!TextUtils.isEmpty(pd))
			fillMeta("PD", pd, build);
        if (!TextUtils.isEmpty(playerVerCode))
            fillMeta("PV", playerVerCode, build);
		// Unlike most keys here, R and RL are passed to fillMeta without an emptiness check, even
		// when null.
		fillMeta("R", dataType, build);
		fillMeta("RL", screenResolution, build);
		if (!TextUtils.isEmpty(r1))
			fillMeta("R1", r1, build);
		if (!TextUtils.isEmpty(r2))
			fillMeta("R2", r2, build);
		if (!TextUtils.isEmpty(r3))
			fillMeta("R3", r3, build);
		if (!TextUtils.isEmpty(r4))
			fillMeta("R4", r4, build);

		if (!TextUtils.isEmpty(errorcode))
			fillMeta("W2", errorcode, build);
		if (!TextUtils.isEmpty(userControlMode))
			fillMeta("C2", userControlMode, build);

		if (!TextUtils.isEmpty(keywords))
			fillMeta("KW", keywords, build);

		if (!TextUtils.isEmpty(k1))
			fillMeta("K1", k1, build);
		if (!TextUtils.isEmpty(d5))
        fillMeta("D5", d5, build);
		if (!TextUtils.isEmpty(serverAddrass))
			fillMeta("PH", serverAddrass, build);
		if (!TextUtils.isEmpty(userAddrass))
			fillMeta("PU", userAddrass, build);
		// distributionId holds the UriUtils.Channel value read when this object was created, so
		// later changes to that static are not picked up.
		fillMeta("Y1", distributionId, build);
		if (!TextUtils.isEmpty(userControlMode))
			fillMeta("C2", userControlMode, build);
		fillMeta("Y3", osVer, build);
        fillMeta("D1", d1, build);
        // The d2 value is gated on d1 being "1" or "2". Any other d1, including null, leaves "D2"
        // out.
        if("1".equals(d1) || "2".equals(d1)) {
        	fillMeta("D2", d2, build);
        }
		if(d3 != -1) {
			fillMeta("D3", d3 +"", build);
		}
        fillMeta("UI", uiInitDuration, build);
        fillMeta("L4", requestDetailDuration, build);
        fillMeta("AR", requestAdInfoDuration, build);
        fillMeta("AD1", downloadAdMaterialDuration, build);
        fillMeta("AD2", displayAdDuration, build);
        fillMeta("UL", timeBetweenPlayAndStart, build);
		return build;
	}

	/**
	 * 设置缓冲耗时.此值是累加后的结果.
	 */
	public void setBufferTime(int bufferTime) {
		// Stored as given, with no summing here, and written under "M".
		this.bufferTime = bufferTime;
	}

	public void setSucceedJumpVideoUrl(String succeedJumpVideoUrl) {
		this.succeedJumpVideoUrl = succeedJumpVideoUrl;
	}

	public void setAverageDownloadSpeed(int averageDownloadSpeed) {
		this.averageDownloadSpeed = averageDownloadSpeed;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * Stores the decimal text of the id. For example, 42 becomes "42", written under "G".
	 */
	public void setChannelId(long channelId) {
		this.channelId = channelId + "";
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setVideoviewTime(int videoviewTime) {
		this.videoviewTime = videoviewTime;
	}

	public int getVideoviewTime() {
		return videoviewTime;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Passing null or "" makes getfill write VIEW_FROM_UNKNOWN under "K".
	 */
	public void setViewFrom(String viewFrom) {
		this.viewFrom = viewFrom;
	}

	/**
	 * 不包括解码耗时，以及解码器缓冲耗时.
	 */
	public void setStartuptimeVideoplay(long startuptimeVideoplay) {
		// Written under "L". It also feeds the result-code threshold of 15 in getfill.
		this.startuptimeVideoplay = startuptimeVideoplay;
	}

	/**
	 * 累加结果
	 */
	public void setSeekNum(int seekNum) {
		// Written under "O".
		this.seekNum = seekNum;
	}

	public void setSucceedVideoPlay(boolean succeedVideoPlay) {
		// True makes getfill report result code 1, whatever the other fields hold.
		this.succeedVideoPlay = succeedVideoPlay;
	}

	public void setTimeJumpVideoUrl(int timeJumpVideoUrl) {
		this.timeJumpVideoUrl = timeJumpVideoUrl;
	}

	public void setVvid(String vvid) {
		this.vvid = vvid;
	}

	public void setFt(String ft) {
		this.ft = ft;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	/**
	 * Written under "R" even when null or empty.
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
}
