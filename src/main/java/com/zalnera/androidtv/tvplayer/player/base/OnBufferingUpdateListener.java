/*
 * Callback that receives the buffer percentage each time setBufferPercent runs.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface OnBufferingUpdateListener {
	void onBufferingUpdate(MediaPlayer player, int percent);
}
