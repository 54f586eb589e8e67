package com.zalnera.androidtv.tvplayer.player.listener;

/**
 * The quality (ft) of what plays, and switching it.
 */
public interface PlayerEventListener {
	int getFt();

	void switchFt(int ft);
}
