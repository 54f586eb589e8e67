/*
 * Maps detector gestures to the controller: a double tap shows the controls and restarts their
 * hide timer, a confirmed single tap hides them while playing, and long press does nothing.
 */
package com.zalnera.androidtv.tvplayer.player.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final BaseController owner;

	GestureListener(BaseController owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		owner.onDoubleTapped();
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {

	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		owner.onSingleTapped();
		return true;
	}


}
