package com.zalnera.androidtv.tvplayer.player.base.menu;

import com.zalnera.androidtv.tvplayer.player.TVPlayerParams;
import com.zalnera.androidtv.tvplayer.player.TVVideoView;
import com.zalnera.androidtv.tvplayer.player.widgets.VideoViewBaseInterface;

/**
 * Lets VideoSourceItem switch the site of a TVVideoView: switchVideoSource is switchSite, and the
 * current source is the site id of the params now playing.
 */
final class VideoSourceChanger implements VideoViewBaseInterface.OnVideoSourceChangerListener {

	private final TVVideoView videoView;

	VideoSourceChanger(TVVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void switchVideoSource(String sourceItem) {
		videoView.switchSite(sourceItem);
	}

	@Override
	public String getVideoSource() {
		TVPlayerParams params = videoView.getPlayParams();
		return params != null ? params.siteId : null;
	}
}
