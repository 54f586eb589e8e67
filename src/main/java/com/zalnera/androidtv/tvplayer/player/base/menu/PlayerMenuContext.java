/*
 * Holds the video view and its play params for episode menus and supplies one shared episode click
 * listener. paramsForIndex builds the params that listener uses to start another episode.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;

import com.zalnera.androidtv.tvplayer.player.TVPlayerParams;
import com.zalnera.androidtv.tvplayer.player.TVVideoView;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;

public final class PlayerMenuContext {
	
	private View.OnClickListener clickListener = null;
	
	private Context context = null;
	TVVideoView tvVideoView = null;
	TVPlayerParams playerParams = null;
	
	/**
	 * tvVideoView must be non-null, since its params are read here. This class does not re-read
	 * them afterwards.
	 */
	public PlayerMenuContext(Context context, TVVideoView tvVideoView) {
		this.context = context;
		this.tvVideoView = tvVideoView;
		this.playerParams = this.tvVideoView.getPlayParams();
		this.clickListener = new EpisodeClickListener(this);
	}

	public final Context getContext(){
		return this.context;
	}
	
	/**
	 * Requires non-null playerParams. The result is a clone whose videoId comes from the detail
	 * info at that index when detail info exists, and whose boxPlay is cleared. Without detail
	 * info the clone keeps the current videoId.
	 */
	public final TVPlayerParams paramsForIndex(int index) {

		TVPlayerParams result = this.playerParams.clone();
		if (this.playerParams.detailInfo != null)
			result.videoId = this.playerParams.detailInfo.getVidAtIndex(index);
		result.boxPlay = null;
		return result;
	}
	
	public final ChannelDetailInfo getDetailInfo() {
		return this.playerParams != null ? this.playerParams.detailInfo : null;
	}
	
	public final View.OnClickListener getClickListener() {
		return this.clickListener;
	}
}
