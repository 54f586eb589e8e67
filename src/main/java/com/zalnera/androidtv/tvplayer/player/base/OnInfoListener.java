/*
 * Callback for player info events; its result becomes notifyInfo's return value.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface OnInfoListener {
	boolean onInfo(MediaPlayer player, int what, int extra);
}
