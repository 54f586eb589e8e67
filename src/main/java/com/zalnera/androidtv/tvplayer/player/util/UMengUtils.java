/*
 * Holds event-id constants for player actions and play outcomes, plus traceEvent overloads that
 * record an event only by writing it to the info log under the tag "UMengUtils". None of the
 * overloads reads its Context argument.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import android.content.Context;

import com.ixraren.common.data.utils.LogUtils;

import java.util.HashMap;

/**
 * 友盟Utils，跟踪事件
 * 
 */

public class UMengUtils {
	public static final String SOURCE_PPTV = "pptv";
	
	// 用户点击确定按钮
	public static final String ACT_CLICK_OK = "PlayerOKClick";

	// 用户点击菜单事件
	public static final String ACT_CLICK_MENU = "PlayerMenuClick";

	// 点击选集
	public static final String ACT_XUANJI = "PlayerMenuXuanji";

	// 点击码率
	public static final String ACT_MALV = "PlayerMenuMalv";

	// 点击比例
	public static final String ACT_BILI = "PlayerMenuBili";
	
	// 播放成功
	public static final String ACT_PLAY_SUCCESS = "PlaySuccess";
	
	// 播放失败
	public static final String ACT_PLAY_FAILURE = "PlayFailure";
	
	// 播放期间
	public static final String ACT_LAY = "Play";
	
	public static final String PLAY_QUIT = "quit";
	
	//当期视频播放结束，准备切换到下一视频
	public static final String PLAY_VIDEO_CHANGE ="change";
	
	//当期视频完整播放结束
	public static final String PLAY_FINISH = "finish";
	
	//当期视频结束播放播放结束
	public static final String ACT_PLAY_FINISH = "PlayFinish";

	public static void traceEvent(Context context, String eventId) {
		LogUtils.i("UMengUtils", eventId);
	}

	/**
	 * Joins id and value with one space, e.g. ("PlaySuccess", "x") logs "PlaySuccess x". A call
	 * with exactly one extra String resolves here rather than to the varargs overload.
	 */
	public static void traceEvent(Context context, String eventId, String value) {
		LogUtils.i("UMengUtils", String.format("%s %s", eventId, value));
	}

	/**
	 * Reads kv as alternating key, value pairs into a map sized kv.length / 2, but only eventId
	 * reaches the log. An odd count makes kv[i + 1] throw ArrayIndexOutOfBoundsException on the
	 * last key.
	 */
	public static void traceEvent(Context context, String eventId, String... kv) {
		HashMap<String, String> map = new HashMap<String, String>(kv.length / 2);
		for (int i = 0, size = kv.length; i < size; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		LogUtils.i("UMengUtils", eventId);
	}
}
