package com.zalnera.androidtv.tvplayer.player.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnera.androidtv.tvplayer.player.data.DownloadConfig;

/**
 * The remote configuration, kept in the "remote_config" preferences. Nothing here fetches it, so
 * each getter gives its default until a value is stored: no P2P (HTTP download), DMC enabled,
 * push off, no mobile network.
 */
public final class ConfigUtil {
	private static final String CONFIG_FILE = "remote_config";

	private static final String GEOID = "geoid";
	private static final String P2P_DOWNLOAD = "p2p_download";
	private static final String DMC_STATUS = "dmc_status";
	private static final String PUSH_OPEN = "push_open";
	private static final String PUSH_PERIOD = "push_period";
	private static final String ALLOW_MOBILE_NETWORK = "allow_mobile_network";
	private static final String PLAY_TIME = "play_time";
	private static final String PP_PLAYER = "pp_player";
	private static final String P2P_PLAYMODE = "p2p_playmode";
	private static final String TV_P2P_NET_MODE = "tv_p2p_net_mode";
	private static final String MOBILE_P2P_NET_MODE = "3g_p2p_net_mode";
	private static final String DURATION = "duration";
	private static final String TOMP4 = "tomp4";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
	}

	/** Drops every stored value, so the defaults apply again. */
	public static void reset(Context context) {
		prefs(context).edit().clear().commit();
	}

	public static String getGeoid(Context context) {
		return prefs(context).getString(GEOID, "");
	}

	/** DownloadConfig.SDK_MODE_CLOSE or SDK_MODE_OPEN. */
	public static int getP2PDownload(Context context) {
		return prefs(context).getInt(P2P_DOWNLOAD, DownloadConfig.SDK_MODE_CLOSE);
	}

	/** One of DownloadConfig.DMC_STATUS_*. */
	public static int getDMCStatus(Context context) {
		return prefs(context).getInt(DMC_STATUS, DownloadConfig.DMC_STATUS_ENABLE);
	}

	public static boolean isPushOpen(Context context) {
		return prefs(context).getBoolean(PUSH_OPEN, false);
	}

	/** In minutes. */
	public static int getPushPeriod(Context context) {
		return prefs(context).getInt(PUSH_PERIOD, 60);
	}

	public static boolean isAllowMobileNetwork(Context context) {
		return prefs(context).getBoolean(ALLOW_MOBILE_NETWORK, false);
	}

	/** The total play time stored by setPlayTime. */
	public static long getPlayTime(Context context) {
		return prefs(context).getLong(PLAY_TIME, 0);
	}

	public static void setPlayTime(Context context, long playTime) {
		prefs(context).edit().putLong(PLAY_TIME, playTime).commit();
	}

	public static boolean getPPPlayer(Context context) {
		return prefs(context).getBoolean(PP_PLAYER, false);
	}

	/** The P2P play mode as UtilMethod.getP2PMode returns it; "0" is the HTTP download engine. */
	public static String getP2PPlaymode(Context context) {
		return prefs(context).getString(P2P_PLAYMODE, "0");
	}

	/** -1 ppbox, 0 HTTP download, 1 hybrid. */
	public static int getTVP2pNetMode(Context context) {
		return prefs(context).getInt(TV_P2P_NET_MODE, 0);
	}

	/** 0 disabled, 1 enabled. */
	public static int get3GP2pNetMode(Context context) {
		return prefs(context).getInt(MOBILE_P2P_NET_MODE, 0);
	}

	/** In seconds: videos no longer than this use the HTTP download engine. */
	public static int getDuration(Context context) {
		return prefs(context).getInt(DURATION, 0);
	}

	/** "|"-separated bandwidth types that always use the HTTP download engine. */
	public static String getTomp4(Context context) {
		return prefs(context).getString(TOMP4, "");
	}
}
