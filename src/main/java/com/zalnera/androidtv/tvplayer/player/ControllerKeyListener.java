/*
 * Turns a release of the D-pad center or Enter key on the attached view into a seek-bar click on
 * the owning TVMediaController.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.view.KeyEvent;
import android.view.View;

final class ControllerKeyListener implements View.OnKeyListener {
	final TVMediaController controller;

	ControllerKeyListener(TVMediaController controller) {
		this.controller = controller;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		boolean handled = false;
		// Only key-up counts, so one press gives one click; every other event returns false.
		if (keyEvent.getAction() == KeyEvent.ACTION_UP
				&& (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
			this.controller.onSeekBarClick();
			handled = true;
		}
		return handled;
	}
}
