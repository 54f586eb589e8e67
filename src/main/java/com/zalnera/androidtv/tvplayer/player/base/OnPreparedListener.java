/*
 * Callback run when a player reports that its media is ready to play.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface OnPreparedListener {
	void onPrepared(MediaPlayer player);
}
