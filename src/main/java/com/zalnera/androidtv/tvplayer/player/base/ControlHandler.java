/*
 * Timer messages for BaseController, run on its looper and reading its package-private state
 * directly. Codes 1, 2, 4, 5, 6 and 7 drive the auto-hide, the progress tick, download-speed
 * sampling, the end of the seek hint and the end of transientLock.
 */
package com.zalnera.androidtv.tvplayer.player.base;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ControlHandler extends Handler {

	final BaseController owner;

	ControlHandler(BaseController owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(final Message msg) {
		int pos = 0;

		switch (msg.what) {
		case 1:
			owner.hideControls(false);
			break;

		case 2:
			pos = owner.updateProgress();

			if (owner.visible && owner.controller.isPlaying()) {
				// The next tick lands on the next whole playback second, so position 12345 waits
				// 655 ms; the chain ends once the controls hide or playback stops.
				sendMessageDelayed(obtainMessage(2), 1000 - (pos % 1000));
			}
			break;

		case 4:
			if (owner.infoPanel != null) {
				if (owner.infoPanel.getVisibility() == View.VISIBLE) {
					// Takes the baseline; case 5 measures one second later.
					owner.lastRxBytes = TrafficStats
							.getTotalRxBytes();
					sendEmptyMessageDelayed(5, 1000);
				}
			}
			break;

		case 5:
			if (owner.infoPanel != null) {
				if (owner.infoPanel.getVisibility() == View.VISIBLE) {
					final long rxBytes = TrafficStats
							.getTotalRxBytes();
					// Device-wide bytes received over the last second, divided by 1000; sampling
					// stops once the panel is hidden.
					owner.speedText.setText(""
							+ (rxBytes - owner.lastRxBytes) / 1000 + "kb/s");
					owner.lastRxBytes = rxBytes;
					sendEmptyMessageDelayed(5, 1000);
				}
			}
			break;

		case 6:
			// Waits while the user is still dragging; otherwise the hint goes away and a suspended
			// player gets its info panel back.
			if (!owner.userSeeking) {
				owner.showSeekHint(false, 0);
				if (owner.suspended
						&& owner.infoPanel.getVisibility() != View.VISIBLE) {
					owner.setInfoPanelVisible(true);
				}
			}
			break;

		case 7:
			owner.transientLock = false;
			break;
		}
	}

}
