/*
 * Callback run when a player reports that a requested seek has finished.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface OnSeekCompleteListener {
	void onSeekComplete(MediaPlayer player);
}
