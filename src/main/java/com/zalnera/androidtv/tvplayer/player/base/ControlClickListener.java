/*
 * Play button click listener; every click toggles playback through the owning controller.
 */
package com.zalnera.androidtv.tvplayer.player.base;

import android.view.View;

final class ControlClickListener implements View.OnClickListener {

	final BaseController owner;

	ControlClickListener(BaseController owner) {
		this.owner = owner;
	}

	public final void onClick(final View v) {
		owner.togglePlayback();
	}

}
