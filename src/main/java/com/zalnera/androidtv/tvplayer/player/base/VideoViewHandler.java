/*
 * Message 0 calls startPlayback. Message 1 calls completePlayback once the current position
 * reaches maxPosition, and pollPlayback before that.
 */
package com.zalnera.androidtv.tvplayer.player.base;

import android.os.Handler;
import android.os.Message;

final class VideoViewHandler extends Handler {

	final BaseVideoView owner;

	VideoViewHandler(BaseVideoView owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			owner.startPlayback();
		} else if (msg.what == 1) {
			if (owner.getCurrentPosition() >= owner.maxPosition) {
				owner.completePlayback();
			} else {
				owner.pollPlayback();
			}
		}
	}

}
