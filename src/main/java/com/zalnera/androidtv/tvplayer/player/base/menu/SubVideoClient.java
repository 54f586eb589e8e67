/*
 * Connects the episode menu to the player. It captures the play parameters from the video view and
 * gives out a click listener that reads the zero-based episode index from the clicked view's tag.
 * When that episode differs from the one playing, the listener logs two tracking events and passes
 * the view a new parameter set built by getTVparams. getChannelDetailInfo exposes the detail info
 * used by the menu items to size and label their lists.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalnera.androidtv.tvplayer.player.TVPlayerParams;
import com.zalnera.androidtv.tvplayer.player.TVVideoView;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.zalnera.androidtv.tvplayer.player.util.UMengUtils;

/**
 * 分集视图项的数据与点击处理
 *
 */
public class SubVideoClient {
	
	private Context context;
	private TVVideoView videoView;
	private TVPlayerParams params;
	private View.OnClickListener videoClickListener;
	
	public SubVideoClient(Context context, TVVideoView videoView) {
		super();
		this.context = context;
		this.videoView = videoView;
		
		init();
	}

	private void init() {
		// These params are cached for getChannelDetailInfo and getTVparams. The click listener
		// refreshes them before use.
		params = videoView.getPlayParams();
		videoClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(videoView == null)
					return;
				// The params are read again on each click, because an earlier click may have
				// replaced them through setPlayParams.
				params = videoView.getPlayParams();
				if(params == null)
					return;
				// The tag must be an Integer set by the list adapter. Unboxing a missing tag would
				// throw.
				int number = (Integer) arg0.getTag();
				// Clicking the episode that is already playing changes nothing. A switch happens
				// only when there is no detail info or the video id at the index differs.
				if(params.detailInfo == null || !TextUtils.equals(params.videoId, params.detailInfo.getVidAtIndex(number))) {
					UMengUtils.traceEvent(getContext(), "PlayFinish", "change");
					UMengUtils.traceEvent(getContext(), "PlayerMenuXuanji");
					videoView.setPlayParams(getTVparams(number));
				}
			}
		};
	}
	
	public TVPlayerParams getTVparams(int position) {
		// Works on a copy so the current params are left as they are until setPlayParams is called.
		TVPlayerParams tmParams = params.clone();
		// Without detail info, the copy keeps the current videoId.
		if(params.detailInfo != null) {
			tmParams.videoId = params.detailInfo.getVidAtIndex(position);
		}
		tmParams.boxPlay = null;
		return tmParams;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context mContext) {
		this.context = mContext;
	}

	public ChannelDetailInfo getChannelDetailInfo() {
		// Returns null until the params are available.
		return params != null ? params.detailInfo : null;
	}
	
	public View.OnClickListener getVideoClickListener() {
		return videoClickListener;
	}

	public void setVideoClickListener(View.OnClickListener videoClickListener) {
		this.videoClickListener = videoClickListener;
	}
	
	/**
	 * Reads the view's current params, which can change after setPlayParams, rather than the params
	 * cached in init.
	 */
	public String getCurSubVideoId() { 
		return videoView.getPlayParams().videoId;
	}

}
