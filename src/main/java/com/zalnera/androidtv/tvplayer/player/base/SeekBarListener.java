/*
 * Turns seek bar moves into seeks, mapping progress units to milliseconds as
 * duration*progress/maxTime. Starting stops the progress tick and notes a base position, changes
 * show the offset from that base, and stopping sends the seek, marks it pending and schedules the
 * lock and hint messages.
 */
package com.zalnera.androidtv.tvplayer.player.base;

import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Position in ms where the current seek run began; the seek hint shows the offset from it.
	 */
	private long seekBase;
	/**
	 * Key code that began the current run; a different key starts a new base.
	 */
	private int savedKeyCode;

	final BaseController owner;

	SeekBarListener(BaseController owner) {
		this.owner = owner;

		seekBase = 0;
		savedKeyCode = KeyEvent.KEYCODE_UNKNOWN;
	}

	/**
	 * With duration 600000, maxTime 600 and progress 90, newPos is 90000 ms; with seekBase 60000
	 * the hint reads +00:30.
	 */
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			seekBar.setSecondaryProgress(progress);

			if (owner.controller != null) {
				final long newPos = (owner.controller.getDuration()) * (long) progress / owner.maxTime;

				if (owner.positionText != null) {
					owner.positionText.setText(owner.formatTime((int) newPos, true));
					owner.updateSeekThumb();
				}
				owner.showSeekHint(true, newPos - seekBase);
			}
		}
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
		// Seeking while paused starts playback first.
		if (!owner.controller.isPlaying()) {
			owner.controller.play();
			owner.refreshPlayState();
		}

		if (owner.infoPanel.getVisibility() == View.VISIBLE) {
			owner.infoPanel.setVisibility(View.GONE);
		}

		owner.showControls(0);

		owner.userSeeking = true;
		// A hint still showing with the same key means repeated presses, so the base is kept and
		// the offsets add up.
		if (!owner.isSeekIconShowing()) {

			savedKeyCode = owner.lastKeyCode;

			seekBase = owner.controller.getDuration() * (long) seekBar.getProgress() / owner.maxTime;
			owner.showSeekHint(true, 0);

		} else {
			if (savedKeyCode != owner.lastKeyCode) {
				savedKeyCode = owner.lastKeyCode;

				seekBase = owner.controller.getDuration() * (long) seekBar.getProgress() / owner.maxTime;
				owner.showSeekHint(true, 0);
			}
		}

		owner.uiHandler.removeMessages(2);
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		int pos = 0;

		owner.userSeeking = false;

		if (owner.controller != null) {
			final long newPos = (owner.controller.getDuration()) * (long) seekBar.getProgress() / owner.maxTime;

			pos = (int) newPos;

			owner.seekPending = true;
			owner.controller.seekTo(pos, true);
		}

		// Play/pause is blocked for 1.5 s, and the hint hides after 0.8 s unless a drag is under
		// way.
		owner.transientLock = true;
		owner.uiHandler.removeMessages(7);
		owner.uiHandler.sendEmptyMessageDelayed(7, 1500);
		owner.uiHandler.removeMessages(6);
		owner.uiHandler.sendEmptyMessageDelayed(6, 800);
	}

}
