/*
 * Callback that receives a player's video width and height whenever it reports them.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface OnVideoSizeChangedListener {
	void onVideoSizeChanged(MediaPlayer player, int width, int height);
}
