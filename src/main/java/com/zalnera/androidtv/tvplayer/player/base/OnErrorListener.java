/*
 * Callback that receives a player's error codes as what and extra.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface OnErrorListener {
	boolean onError(MediaPlayer player, int what, int extra);
}
