package com.zalnera.androidtv.tvplayer.player.listener;

/**
 * Switching the virtual site of what plays.
 */
public interface PlayerStateListener {
	void switchSite(String siteId);
}
