/*
 * When run, this shows the buy panel unless it or the video selection panel is already showing.
 */
package com.mivaro.tv.tvshopping.activity;

final class PlayRunnable implements Runnable {
	final PlayFrameActivity activity;

	PlayRunnable(PlayFrameActivity playActivity) {
		this.activity = playActivity;
	}

	@Override
	public final void run() {
		if (activity.isBuyFragmentShown() || activity.isVideoSelectShown()) {
			return;
		}
		activity.showBuyFragment();
	}
}
