/*
 * Routes every touch on the controller view into its gesture detector, whose result says whether
 * the touch was consumed.
 */
package com.zalnera.androidtv.tvplayer.player.base;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {

	final BaseController owner;

	TouchListener(BaseController owner) {
		this.owner = owner;
	}

	public final boolean onTouch(final View v, final MotionEvent event) {
		return owner.gestureDetector.onTouchEvent(event);
	}

}
