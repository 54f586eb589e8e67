/*
 * Switches playback to the episode whose index is stored in the clicked view's tag. It does
 * nothing when the owner has no video view or no params.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalnera.androidtv.tvplayer.player.TVPlayerParams;
import com.zalnera.androidtv.tvplayer.player.util.UMengUtils;

final class EpisodeClickListener implements View.OnClickListener {
	
	final PlayerMenuContext owner;

	EpisodeClickListener(PlayerMenuContext playerMenuContext) {
		this.owner = playerMenuContext;
	}

	@Override
	public final void onClick(View view) {

		if (owner.tvVideoView == null || owner.playerParams == null)
			return;
		
		// The tag must be an Integer. A null tag throws NullPointerException during unboxing.
		int index = (Integer) view.getTag();
		// A re-play happens only when there is no detail info or the tagged episode's id differs
		// from the current videoId, so clicking the episode already playing does nothing.
		if (owner.playerParams.detailInfo == null 
				|| (! TextUtils.equals(owner.playerParams.videoId, owner.playerParams.detailInfo.getVidAtIndex(index)))) {
			UMengUtils.traceEvent(owner.getContext(), "PlayFinish", "change");
			owner.getContext();
			Log.i("UMengUtils", "PlayerMenuXuanji");
			TVPlayerParams newParams = owner.paramsForIndex(index);
			owner.tvVideoView.setPlayParams(newParams);
		}

	}

}
