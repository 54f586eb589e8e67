/*
 * Reloads the held PlayFrameActivity's page whenever playback changes, skipping the reload when
 * the activity is null or already finishing.
 */
package com.mivaro.tv.tvshopping.activity;

import com.mivaro.tv.tvshopping.playback.OnPlaybackListener;

final class PlayActivityCallback implements OnPlaybackListener {

	final PlayFrameActivity playActivity;

	PlayActivityCallback(PlayFrameActivity playActivity) {
		this.playActivity = playActivity;
	}

	@Override
	public final void onPlaybackChanged() {
		if (playActivity != null && !playActivity.isFinishing()) {
			playActivity.reloadPage();
		}
	}
}
