/*
 * Operations the controller calls on whatever drives the video: transport, position and duration
 * in milliseconds, capability checks, title, interaction notice and screen mode.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface PlayerControl {

	void setVolume(int volume);

	void pause();

	boolean play();

	boolean seekTo(int pos, boolean immediately);

	int getDuration();

	int getCurrentPosition();

	boolean isPlaying();

	int getBufferPercentage();

	String getTitle();

	boolean canPause();

	boolean canSeekBackward();

	boolean canSeekForward();

	void onInteraction();

	/** 0 full screen, 1 crop. */
	int getScreenMode();

	void setScreenMode(int mode);
}
