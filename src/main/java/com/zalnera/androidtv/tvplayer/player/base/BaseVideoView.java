package com.zalnera.androidtv.tvplayer.player.base;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * A video surface that drives one player back end (DefaultPlayer unless another class is given)
 * and its controller. The player's events come to the protected hooks, which subclasses extend.
 * scaleMode 0 fills the view, 1 keeps the video's shape and crops it.
 */
public abstract class BaseVideoView extends SurfaceView implements PlayerControl, SurfaceHolder.Callback {

	public static boolean isPrepared;

	public BaseController controller;
	protected int scaleMode;
	protected int autoJump;
	protected int skipEndTime;
	int maxPosition;

	private MediaPlayer player;
	private final Handler handler = new VideoViewHandler(this);

	public BaseVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void initVideoView() {
		getHolder().addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	/**
	 * Hands this view to the controller and puts the controller over the view's parent, as wide as
	 * that parent: at once when it has been laid out, else once it has a size.
	 */
	public final void setMediaController(BaseController mediaController) {
		controller = mediaController;
		controller.setController(this);
		if (getWidth() > 0) {
			attachController();
		}
	}

	/** A controller that comes after the video was prepared takes its duration at once. */
	private void attachController() {
		controller.attachTo((View) getParent());
		if (isInPlaybackState()) {
			controller.setEnabled(true);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (controller != null && controller.getParent() == null && w > 0) {
			post(new Runnable() {
				@Override
				public void run() {
					if (controller.getParent() == null) {
						attachController();
					}
				}
			});
		}
	}

	protected abstract void reportPlayDac(int quit, String lastReason);

	/** Nothing to set up on this device before a file plays. */
	protected void prepareForDevice() {
	}

	public final boolean isInPlaybackState() {
		return player != null && player.isPrepared() && !player.isCompleted();
	}

	protected final void openVideo(String path) {
		openWithPlayer(null, path);
	}

	public final void playUrl(Class<? extends MediaPlayer> playerClass, String url) {
		openWithPlayer(playerClass, url);
	}

	protected final void openWithPlayer(Class<? extends MediaPlayer> playerClass, String path) {
		releasePlayer();
		try {
			Class<? extends MediaPlayer> type = playerClass != null ? playerClass : DefaultPlayer.class;
			player = type.getConstructor(Context.class).newInstance(getContext());
			PlayerEvents events = new PlayerEvents();
			player.setPreparedListener(events);
			player.setCompletionListener(events);
			player.setErrorListener(events);
			player.setInfoListener(events);
			player.setSeekCompleteListener(events);
			player.setVideoSizeListener(events);
			player.openVideo(getHolder(), Uri.parse(path), false);
		} catch (Exception e) {
			Log.e("BaseVideoView", "open " + path + ": " + e);
			onError(player, 1, 0);
		}
	}

	private void releasePlayer() {
		handler.removeMessages(0);
		handler.removeMessages(1);
		if (player != null) {
			player.stop();
			player = null;
		}
		isPrepared = false;
	}

	protected void onPrepared(MediaPlayer mp) {
		isPrepared = true;
		if (controller != null) {
			controller.setEnabled(true);
		}
		handler.sendEmptyMessage(0);
	}

	/** Starts playback once prepared; with an end skip point it watches for that point. */
	protected boolean startPlayback() {
		if (player == null || !player.isPrepared()) {
			return false;
		}
		if (!player.isPlaying()) {
			player.start();
		}
		if (skipEndTime > 0) {
			maxPosition = skipEndTime;
			pollPlayback();
		}
		if (controller != null) {
			controller.refreshPlayState();
		}
		return true;
	}

	final void pollPlayback() {
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	final void completePlayback() {
		handler.removeMessages(1);
		onPlaybackCompleted(player);
	}

	protected void onPlaybackCompleted(MediaPlayer mp) {
		handler.removeMessages(1);
	}

	protected boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

	/** Buffering stalls playback: the controller shows its buffer panel meanwhile. */
	protected void onBufferStart(int percent) {
		if (controller != null) {
			controller.setSuspended(true);
		}
	}

	protected void onBufferEnd() {
		if (controller != null) {
			controller.setSuspended(false);
		}
	}

	protected void onSeekComplete(MediaPlayer mp) {
		if (controller != null) {
			controller.clearSeekPending();
		}
	}

	/** Seeks to pos ms; false when nothing is prepared or the source can't seek. */
	public boolean onSeekStart(int pos, boolean byUser) {
		if (!isInPlaybackState() || !(canSeekForward() || canSeekBackward())) {
			return false;
		}
		return player.seekTo(pos);
	}

	/** Ends the play: its statistics are reported, then the player is released. */
	public void stopPlayback(boolean isStoped) {
		if (player != null && player.isPrepared()) {
			onQuitPlayer();
			reportPlayDac(0, null);
		}
		releasePlayer();
	}

	protected void onQuitPlayer() {
	}

	public boolean resume() {
		if (!isInPlaybackState()) {
			return false;
		}
		boolean result = player.start();
		if (controller != null) {
			controller.refreshPlayState();
		}
		return result;
	}

	@Override
	public void pause() {
		if (isInPlaybackState()) {
			player.pause();
		}
	}

	@Override
	public boolean play() {
		return resume();
	}

	@Override
	public boolean seekTo(int pos, boolean immediately) {
		return onSeekStart(pos, true);
	}

	@Override
	public int getDuration() {
		return player != null ? player.getDuration() : 0;
	}

	@Override
	public int getCurrentPosition() {
		return player != null ? player.getCurrentPosition() : 0;
	}

	@Override
	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		return player != null ? player.getBufferPercentage() : 0;
	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public boolean canPause() {
		return true;
	}

	public boolean isNotZalneRa2() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	public boolean hasNext() {
		return false;
	}

	public void playNext() {
	}

	@Override
	public void setVolume(int volume) {
	}

	@Override
	public void onInteraction() {
	}

	/** The platform player keeps the source's own frame rate. */
	protected final void applyFrameRate(int frameRate) {
	}

	public void toggleScaleMode() {
		setScreenMode(scaleMode == 0 ? 1 : 0);
	}

	@Override
	public int getScreenMode() {
		return scaleMode;
	}

	@Override
	public void setScreenMode(int mode) {
		scaleMode = mode;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		int videoWidth = player != null ? player.getVideoWidth() : 0;
		int videoHeight = player != null ? player.getVideoHeight() : 0;
		if (scaleMode == 1 && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
			// crop: the video keeps its shape and covers the whole view
			if (videoWidth * height > width * videoHeight) {
				width = height * videoWidth / videoHeight;
			} else {
				height = width * videoHeight / videoWidth;
			}
		}
		setMeasuredDimension(width, height);
	}

	/** D-pad and OK show the controls, the play/pause keys toggle playback, MENU opens the menu. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (controller != null) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				controller.showControls(3000);
				// the seek bar takes the next D-pad keys
				if (controller.progressBar != null) {
					controller.progressBar.requestFocus();
				}
				return true;
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_SPACE:
				controller.togglePlayback();
				return true;
			case KeyEvent.KEYCODE_MENU:
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (controller != null && keyCode == KeyEvent.KEYCODE_MENU) {
			controller.showMenu();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/** The player's events, passed to this view's hooks. */
	private final class PlayerEvents implements OnPreparedListener, OnCompletionListener, OnErrorListener,
			OnInfoListener, OnSeekCompleteListener, OnVideoSizeChangedListener {
		@Override
		public void onPrepared(MediaPlayer mp) {
			BaseVideoView.this.onPrepared(mp);
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			onPlaybackCompleted(mp);
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			return BaseVideoView.this.onError(mp, what, extra);
		}

		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
				onBufferStart(mp.getBufferPercentage());
			} else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) {
				onBufferEnd();
			}
			return true;
		}

		@Override
		public void onSeekComplete(MediaPlayer mp) {
			BaseVideoView.this.onSeekComplete(mp);
		}

		@Override
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			requestLayout();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (player instanceof DefaultPlayer) {
			((DefaultPlayer) player).setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
