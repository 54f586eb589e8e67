/*
 * Shared constants for the player: number constants, category labels, type codes, string keys,
 * entry-point codes and network states. It also has helpers for the activity's display size and a
 * test for long-form video types.
 */
package com.zalnera.androidtv.tvplayer.player.data;

import android.app.Activity;

public class DataSource {
	// 静态常量
	public static final String LAUNCHER = "com.tv.ChannelSelectTVactivity";
	/**
	 * Each MAGIC_NUM constant holds exactly the number in its name.
	 */
	public static final int MAGIC_NUM0 = 0;
	public static final int MAGIC_NUM1 = 1;
	public static final int MAGIC_NUM2 = 2;
	public static final int MAGIC_NUM3 = 3;
	public static final int MAGIC_NUM4 = 4;
	public static final int MAGIC_NUM5 = 5;
	public static final int MAGIC_NUM6 = 6;
	public static final int MAGIC_NUM7 = 7;
	public static final int MAGIC_NUM8 = 8;
	public static final int MAGIC_NUM9 = 9;
	public static final int MAGIC_NUM10 = 10;
	public static final int MAGIC_NUM24 = 24;
	public static final int MAGIC_NUM22 = 22;
	public static final int MAGIC_NUM100 = 100;
	public static final int MAGIC_NUM1000 = 1000;
	public static final int MAGIC_NUM5000 = 5000;

	public static final String DETAIL = "detail";
	/**
	 * Category labels kept as display text, so they must match the text callers compare or show.
	 */
	public static final String SEARCH = "搜索";
	public static final String REDIAN = "热点";
	public static final String RANK = "排行榜";
	public static final String UPDATE = "最近更新";
	public static final String ONLINE = "在线影视";
	public static final String FILM = "电影";
	public static final String TV = "电视剧";
	public static final String PLAY = "综艺";
	public static final String COMIC = "动漫";
	public static final String JIAOYU = "教育";
	public static final String CHUANGYI = "创意秀";
	public static final String SPORT = "体育";
	public static final String JUNSHI = "军事";
	public static final String QIAOMEN = "窍门";
	public static final String QICHE = "汽车";
	public static final String GAOXIAO = "搞笑";
	public static final String YULE = "娱乐";
	public static final String NEWS = "新闻";
	public static final String YINYUE = "音乐";
	public static final String CHAOLIU = "潮流";
	public static final String INFO = "资讯";
	public static final String GAME = "游戏";

	/**
	 * Small type codes; isLongVideo treats only 1 to 4 as long-form.
	 */
	public static final int TYPE_FILM = 1;
	public static final int TYPE_TV = 2;
	public static final int TYPE_COMIC = 3;
	public static final int TYPE_PLAY = 4;
	public static final int TYPE_SPORT = 5;
	public static final int TYPE_NEWS = 6;
	public static final int TYPE_GAME = 7;

	public static final int TYPE_SHENHUA = 210625;
	public static final int TYPE_DUBI = 210660;
	public static final int TYPE_DOCUMENTARY = 210548;
	public static final int TYPE_VIP = 75099;

	public static final String PLAY_POSITION = "play_position";

	public static final String CHANNEL_INFO = "channel_info_player";
	public static final String SELECT = "channelInfo";
	public static final String VIDEOPLAYER = "videoPlayer";
	public static final String VIDEOPLAYER_LIVEVIDEO = "videoPlayer_LiveVideo";
	public static final String VIDEOPLAYER_SUBVIDEO = "videoPlayer_subvideo";
	public static final String SELECT_SUBVIDEO = "select_subvideo";
	public static final String VIDEOPLAYER_FILE = "videoPlayer_file";
	public static final String SELECT_SUBVIDEO_INDEX = "select_subvideo_index";

	public static final String EXTRA_FROM_DLNA = "from_dlna";
	public static final String VIEW_FROM = "view_from";
	/**
	 * Entry-point codes: 7 is not assigned, and -1 marks an unknown origin.
	 */
	public static final int VIEW_FROM_COVER = 0;
	public static final int VIEW_FROM_RECOMMEND = 1;
	public static final int VIEW_FROM_CATEGORY = 2;
	public static final int VIEW_FROM_RANK = 3;
	public static final int VIEW_FROM_SEARCH = 4;
	public static final int VIEW_FROM_HISTORY = 5;
	public static final int VIEW_FROM_FAVORITE = 6;
	public static final int VIEW_FROM_WIDGET = 8;
	public static final int VIEW_FROM_DOWNLOAD = 9;
	public static final int VIEW_FROM_PUSH = 10;
	public static final int VIEW_FROM_UNKNOWN = -1;

	/**
	 * NETWORKOK is 0; a nonzero value names the missing connection.
	 */
	public static final int NO_SIMCARD = 1;
	public static final int NO_WIFI = 2;
	public static final int NETWORKOK = 0;

	public static final int getDisplayWidth(Activity a) {
		// Width in pixels of the activity's default display, as reported by the window manager.
		return a.getWindowManager().getDefaultDisplay().getWidth();
	}

	public static final int getDisplayHeight(Activity a) {
		return a.getWindowManager().getDefaultDisplay().getHeight();
	}

	public static boolean isLongVideo(int type) {
		// Only film, TV, comic and variety types count as long, e.g. isLongVideo(5) for sport is
		// false, as is any of the large type ids.
		return (type == TYPE_FILM || type == TYPE_TV || type == TYPE_COMIC || type == TYPE_PLAY);
	}
}
