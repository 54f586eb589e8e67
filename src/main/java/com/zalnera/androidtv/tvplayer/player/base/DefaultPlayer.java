package com.zalnera.androidtv.tvplayer.player.base;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

/**
 * The player back end over android.media.MediaPlayer: it prepares the source asynchronously and
 * relays the platform player's events through the base class's notify methods.
 */
public class DefaultPlayer extends MediaPlayer implements android.media.MediaPlayer.OnPreparedListener,
		android.media.MediaPlayer.OnCompletionListener, android.media.MediaPlayer.OnErrorListener,
		android.media.MediaPlayer.OnInfoListener, android.media.MediaPlayer.OnSeekCompleteListener,
		android.media.MediaPlayer.OnBufferingUpdateListener, android.media.MediaPlayer.OnVideoSizeChangedListener {

	private android.media.MediaPlayer player;

	public DefaultPlayer(Context context) {
		super(context);
	}

	@Override
	public boolean openVideo(SurfaceHolder holder, Uri uri, boolean incognito) throws Exception {
		player = new android.media.MediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnInfoListener(this);
		player.setOnSeekCompleteListener(this);
		player.setOnBufferingUpdateListener(this);
		player.setOnVideoSizeChangedListener(this);
		player.setDataSource(context, uri);
		setDisplay(holder);
		player.prepareAsync();
		return true;
	}

	/** Shows the video on the holder's surface once that surface exists. */
	public void setDisplay(SurfaceHolder holder) {
		if (player != null && holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
			player.setDisplay(holder);
		}
	}

	@Override
	public boolean start() {
		if (!prepared) {
			return false;
		}
		player.start();
		started = true;
		return true;
	}

	@Override
	public boolean pause() {
		if (!prepared) {
			return false;
		}
		player.pause();
		return true;
	}

	@Override
	public void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
		prepared = false;
		started = false;
	}

	@Override
	public boolean seekTo(int msec) {
		if (!prepared) {
			return false;
		}
		player.seekTo(msec);
		return true;
	}

	@Override
	public int getVideoWidth() {
		return prepared ? player.getVideoWidth() : 0;
	}

	@Override
	public int getVideoHeight() {
		return prepared ? player.getVideoHeight() : 0;
	}

	@Override
	public boolean isPlaying() {
		return prepared && player.isPlaying();
	}

	@Override
	public int getDuration() {
		return prepared ? player.getDuration() : 0;
	}

	@Override
	public int getCurrentPosition() {
		return prepared ? player.getCurrentPosition() : 0;
	}

	@Override
	public int getBufferPercentage() {
		return bufferPercent;
	}

	@Override
	public void onPrepared(android.media.MediaPlayer mp) {
		prepared = true;
		notifyPrepared();
	}

	@Override
	public void onCompletion(android.media.MediaPlayer mp) {
		completed = true;
		notifyCompletion();
	}

	@Override
	public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
		return notifyError(what, extra);
	}

	@Override
	public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
		return notifyInfo(what, extra);
	}

	@Override
	public void onSeekComplete(android.media.MediaPlayer mp) {
		notifySeekComplete();
	}

	@Override
	public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
		setBufferPercent(percent);
	}

	@Override
	public void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
		notifyVideoSizeChanged(width, height);
	}
}
