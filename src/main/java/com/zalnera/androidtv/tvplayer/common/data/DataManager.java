/*
 * Builds channel detail objects from a URL and hands out manager instances that hold the
 * application context.
 */
package com.zalnera.androidtv.tvplayer.common.data;

import android.content.Context;

import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;

public final class DataManager {
	private final Context context;
	
	private static String cacheKey = "";
	

	private DataManager(Context context) {
		this.context = context;
	}

	/**
	 * Caches nothing: each call builds a new manager that stores the application context, not the
	 * context passed in.
	 */
	public static synchronized DataManager getInstance(Context context) {
		final DataManager manager = new DataManager(context.getApplicationContext());
		return manager;
	}

	public static ChannelDetailInfo createDetailInfo(String url) {
		ChannelDetailInfo detailInfo;
		detailInfo = new ChannelDetailInfo(url);
		return detailInfo;
	}

}
