/*
 * Callback run when a player reports reaching the end of its media.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface OnCompletionListener {
	void onCompletion(MediaPlayer player);
}
