package com.zalnera.androidtv.tvplayer.player.base;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

/**
 * Base class for player back ends. Subclasses set prepared, started and completed and report
 * events through the notify methods. Each listener slot holds one callback, and each notify does
 * nothing while its slot is empty.
 */
public abstract class MediaPlayer {
	protected Context context;
	private OnErrorListener errorListener;
	private OnInfoListener infoListener;
	protected int bufferPercent;

	protected boolean prepared;
	protected boolean started;
	protected boolean completed;

	public MediaPlayer(Context context) {
		this.context = context;
	}

	public abstract boolean openVideo(final SurfaceHolder holder, final Uri uri, final boolean incognito) throws Exception;

	public abstract boolean start();

	public abstract boolean pause();

	public abstract void stop();

	public abstract boolean seekTo(int msec);

	public abstract int getVideoWidth();

	public abstract int getVideoHeight();

	public abstract boolean isPlaying();

	public abstract int getDuration();

	public abstract int getCurrentPosition();

	public abstract int getBufferPercentage();

	private OnCompletionListener completionListener;

	private OnPreparedListener preparedListener;

	private OnVideoSizeChangedListener videoSizeListener;

	private OnSeekCompleteListener seekCompleteListener;

	private OnBufferingUpdateListener bufferingListener;


	public final boolean isPrepared() {
		return prepared;
	}

	public final boolean isStarted() {
		return started;
	}

	public final boolean isCompleted() {
		return completed;
	}

	public final void setErrorListener(final OnErrorListener l) {
		errorListener = l;
	}

	public final void setInfoListener(final OnInfoListener l) {
		infoListener = l;
	}

	protected final void notifyVideoSizeChanged(final int width, final int height) {
		if (videoSizeListener != null) {
			videoSizeListener.onVideoSizeChanged(this, width, height);
		}
	}

	/**
	 * Returns false when no info listener is set.
	 */
	protected final boolean notifyInfo(final int what, final int extra) {
		boolean ret = false;
		if (infoListener != null) {
			ret = infoListener.onInfo(this, what, extra);
		}
		return ret;
	}

	// The error is always reported as handled, whatever the listener returns.
	protected final boolean notifyError(final int what, final int extra) {
		if (errorListener != null) {
			errorListener.onError(this, what, extra);
		}
		return true;
	}

	/**
	 * The percent is stored before the listener runs, so the field is already current inside the
	 * callback.
	 */
	protected final void setBufferPercent(final int percent) {
		bufferPercent = percent;
		if (bufferingListener != null) {
			bufferingListener.onBufferingUpdate(this, percent);
		}
	}

	protected final void notifyPrepared() {
		if (preparedListener != null) {
			preparedListener.onPrepared(this);
		}
	}

	protected final void notifyCompletion() {
		if (completionListener != null) {
			completionListener.onCompletion(this);
		}
	}

	protected final void notifySeekComplete() {
		if (seekCompleteListener != null) {
			seekCompleteListener.onSeekComplete(this);
		}
	}


	/**
	 * Register a callback to be invoked when the status of a network stream's
	 * buffer has changed.
	 *
	 * @param listener
	 *            the callback that will be run
	 */
	public final void setBufferingListener(final OnBufferingUpdateListener listener) {
		bufferingListener = listener;
	}

	/**
	 * Register a callback to be invoked when the end of a media source has
	 * been reached during playback.
	 *
	 * @param listener
	 *            the callback that will be run
	 */
	public final void setCompletionListener(final OnCompletionListener listener) {
		completionListener = listener;
	}

	/**
	 * Register a callback to be invoked when the media source is ready for
	 * playback.
	 *
	 * @param listener
	 *            the callback that will be run
	 */
	public final void setPreparedListener(final OnPreparedListener listener) {
		preparedListener = listener;
	}

	/**
	 * Register a callback to be invoked when a seek operation has been
	 * completed.
	 *
	 * @param listener
	 *            the callback that will be run
	 */
	public final void setSeekCompleteListener(final OnSeekCompleteListener listener) {
		seekCompleteListener = listener;
	}

	/**
	 * Register a callback to be invoked when the video size is known or has
	 * changed.
	 *
	 * @param listener
	 *            the callback that will be run
	 */
	public final void setVideoSizeListener(final OnVideoSizeChangedListener listener) {
		videoSizeListener = listener;
	}


}
