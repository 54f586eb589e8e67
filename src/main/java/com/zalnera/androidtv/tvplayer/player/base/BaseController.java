/*
 * Abstract on-screen playback controller for a TV player: a transparent frame placed over an
 * anchor view. It holds a control bar built by a subclass (play button, seek bar, time labels), an
 * info panel that shows download speed, and a seek hint. attachTo must run before the controls are
 * used, because it builds the views and the time formatter; setController supplies the
 * PlayerControl that most methods call. Key releases, taps, the seek bar listener and
 * ControlHandler messages all update the shared flags below, and those flags decide what is shown
 * and when playback may be toggled.
 */
package com.zalnera.androidtv.tvplayer.player.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.Dimen;
import com.zalnera.androidtv.tvplayer.Drawable;

import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;

public abstract class BaseController extends FrameLayout implements PlayCompletionListener {

	/**
	 * Records a pause asked for while suspended and playing; setSuspended(false) carries it out,
	 * and until then the controls behave as if paused.
	 */
	private boolean resumePending;
	/**
	 * Whether the controls are shown; ControlHandler keeps the once-a-second progress tick going
	 * only while this is true and playback runs.
	 */
	boolean visible;
	/**
	 * True from onStartTrackingTouch to onStopTrackingTouch; it freezes updateProgress and keeps
	 * the seek hint up.
	 */
	boolean userSeeking;
	boolean suspended;
	/**
	 * Set when a seek is released and cleared by message 7 after 1.5 s; togglePlayback does
	 * nothing in between.
	 */
	boolean transientLock;
	/**
	 * Only stored here and reported through isLocked.
	 */
	private boolean locked;
	/**
	 * Set when a seek is sent to the controller and cleared only through clearSeekPending, which
	 * keeps updateProgress from overwriting the bar until then.
	 */
	boolean seekPending;
	/**
	 * Key code of the latest event seen by dispatchKeyEvent, or -1 after reset; it picks the seek
	 * hint direction and tells SeekBarListener whether a new seek run began.
	 */
	int lastKeyCode;

	/**
	 * Total received-byte count from the last speed sample, used to compute the info panel rate.
	 */
	long lastRxBytes = 0;
	/**
	 * Full scale of the progress bar: 3000 by default, then the duration in whole seconds once
	 * setEnabled sees a known duration.
	 */
	long maxTime = 3000;

	protected Context context;

	/**
	 * Writes into formatBuilder; both are created in attachTo, so formatTime needs that call
	 * first.
	 */
	protected Formatter formatter;
	protected StringBuilder formatBuilder;

	// control bar
	protected View controlBar;
	protected View playButton;
	protected SeekBar progressBar;
	protected TextView titleText;
	protected TextView clockText;
	protected TextView durationText;
	protected TextView positionText;
	protected TextView hintText;
	/**
	 * Moved by updateSeekThumb, which casts its layout params to LinearLayout.LayoutParams.
	 */
	public View seekThumb;

	// info panel
	protected View infoPanel;
	protected TextView speedText;

	// seek hint
	protected View seekIcon;
	protected TextView seekTimeText;

	protected View contentView;
	protected View anchorView;
	private View rootView;

	protected PlayerControl controller;

	/**
	 * Runs the timed messages (1 hides, 2 ticks progress, 4 and 5 sample speed, 6 ends the seek
	 * hint, 7 clears transientLock) on the looper of the thread that builds this view.
	 */
	Handler uiHandler = new ControlHandler(this);
	GestureDetector gestureDetector = new GestureDetector(new GestureListener(this));

	private View.OnTouchListener touchListener = new TouchListener(this);

	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

	private View.OnClickListener clickListener = new ControlClickListener(this);


	/**
	 * Subclasses build the content here and must assign the protected view fields before
	 * returning, because attachTo wires listeners to them right afterwards.
	 */
	protected abstract View createControls();

	public abstract void showMenu();

	/**
	 * Starts hidden and transparent; it is focusable so key events reach dispatchKeyEvent, and
	 * children get focus first.
	 */
	public BaseController(Context context) {
		super(context);
		this.context = context;
		rootView = this;
		rootView.setOnTouchListener(touchListener);
		rootView.setBackgroundResource(android.R.color.transparent);
		rootView.setVisibility(View.GONE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        requestFocus();
	}

	/**
	 * Absolute mode gives hh:mm:ss. Relative mode signs the value for the seek hint: 75000 gives
	 * +01:15, and -75000 gives -01:15 because Java division truncates toward zero; 0 gives 00:00.
	 */
	protected final String formatTime(int milli, boolean absolute) {
		String time = "";
		int second = milli / 1000 % 60;
		int minute = milli / 1000 / 60 % 60;
		int hour = milli / 1000 / 3600;

		// The formatter appends to the shared builder, so the builder is emptied before each call.
		formatBuilder.setLength(0);

		if (absolute) {
			time = formatter.format("%02d:%02d:%02d", hour, minute, second)
					.toString();
		} else if (hour > 0) {
			time = "+"
					+ formatter.format("%d:%02d:%02d", hour, Math.abs(minute),
							Math.abs(second)).toString();
		} else {
			time = formatter.format("%02d:%02d", Math.abs(minute),
					Math.abs(second)).toString();

			if (minute > 0 || second > 0) {
				time = "+" + time;
			}

			if (minute < 0 || second < 0) {
				time = "-" + time;
			}
		}

		return time;
	}

	/**
	 * A timeout of 0 or less leaves the controls up with no automatic hide; a positive timeout
	 * schedules message 1 after that many milliseconds.
	 */
	public void showControls(final int timeout) {

		// When already visible, a call only refreshes the title, clock and play state and re-arms
		// the timers.
		if (!visible && anchorView != null) {
			updateProgress();

			if (playButton != null) {
				playButton.requestFocus();
			}

			rootView.setVisibility(View.VISIBLE);
			controlBar.setVisibility(View.VISIBLE);
			visible = true;
		}

		if (titleText != null && controller != null) {
			titleText.setText(controller.getTitle());
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		if (clockText != null) {
			clockText.setText(DateFormat.format("kk:mm", calendar));
		}

		refreshPlayState();

		// Removing first keeps a single progress tick chain running.
		uiHandler.removeMessages(2);
		uiHandler.sendEmptyMessage(2);

		// Any earlier hide is cancelled, so each call restarts the countdown.
		uiHandler.removeMessages(1);

		if (timeout > 0) {
			final Message msg = uiHandler.obtainMessage(1);
			uiHandler.sendMessageDelayed(msg, timeout);
		}


	}

	/**
	 * A repeat call rebuilds the content. The anchor must be a ViewGroup that is already laid out,
	 * since its width is read now. Failures while adding to the anchor are swallowed, which leaves
	 * the controller out of the view tree.
	 */
	public final void attachTo(View anchor) {

		anchorView = anchor;
		final LayoutParams frameParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		removeAllViews();
		contentView = createControls();
		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());

		if (playButton != null) {
			playButton.requestFocus();
			playButton.setOnClickListener(clickListener);
		}

		if (progressBar != null) {
			if (progressBar instanceof SeekBar) {
				progressBar.setOnSeekBarChangeListener(seekListener);
			}
		}

		addView(contentView, frameParams);
		try {
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.gravity = Gravity.TOP;
			params.width = anchorView.getWidth();
			params.height = LayoutParams.WRAP_CONTENT;
			params.x = 0;
			params.y = 0;
			params.format = PixelFormat.TRANSLUCENT;
			params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
			params.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
			params.token = null;
			params.windowAnimations = 0;

			((ViewGroup)anchorView).addView(rootView, params);
		} catch (Exception ex) {

		}
	}

	public final void setController(final PlayerControl controller) {
		this.controller = controller;
		refreshPlayState();
	}

	/**
	 * A full hide happens when playing or when orientationChange is true (BACK passes true), and
	 * only then does it return true. While paused with false, only the bar goes, the root stays
	 * visible and the result is false.
	 */
	public boolean hideControls(final boolean orientationChange) {
		boolean ret = false;
		if (anchorView != null) {
			if (orientationChange || controller.isPlaying()) {
				if (visible) {
					try {
						controlBar.setVisibility(View.GONE);
						rootView.setVisibility(View.GONE);
						uiHandler.removeMessages(2);
					} catch (Exception e) {

					}
					visible = false;
					ret = true;
				}
			} else {
				controlBar.setVisibility(View.GONE);
				visible = false;
			}
		}

		return ret;
	}

	/**
	 * The icon points left for DPAD_LEFT or a negative delta; the text is the signed offset, so
	 * 30000 shows +00:30.
	 */
	final void showSeekHint(final boolean visible, final long delta) {
		if (seekIcon != null && seekTimeText != null) {
			if (visible) {
				if (seekIcon.getVisibility() != View.VISIBLE) {
					seekIcon.setVisibility(View.VISIBLE);
				}

				if ((lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (delta < 0)) {
					seekIcon.setBackgroundResource(Drawable.speeding_icon_left);
				} else {
					seekIcon.setBackgroundResource(Drawable.speeding_icon_right);
				}

				if (seekTimeText.getVisibility() != View.VISIBLE) {
					seekTimeText.setVisibility(View.VISIBLE);
				}

				seekTimeText.setText(formatTime((int) delta, false));
			} else {
				seekIcon.setVisibility(View.GONE);
				seekTimeText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Only ever disables views and never re-enables them; an IncompatibleClassChangeError from the
	 * controller calls is ignored.
	 */
	protected void updateEnabledState() {
		try {
			if (playButton != null && !controller.canPause()) {
				playButton.setEnabled(false);
			}
			if (progressBar != null && !controller.canSeekBackward()
					&& !controller.canSeekForward()) {
				progressBar.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError ex) {

		}
	}

	/**
	 * Leaving suspension carries out a pause deferred by togglePlayback; the info panel then
	 * follows the suspended state.
	 */
	public final void setSuspended(boolean suspended) {
		this.suspended = suspended;

		if (!suspended && resumePending) {
			resumePending = false;
			controller.pause();
		}

		setInfoPanelVisible(suspended);
	}

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Resets the flags and the scale only; views, listeners and queued handler messages stay as
	 * they are.
	 */
	public final void reset() {
		lastRxBytes = 0;
		maxTime = 3000;

		visible = false;
		userSeeking = false;
		suspended = false;
		transientLock = false;
		resumePending = false;
		seekPending = false;
		locked = false;

		lastKeyCode = -1;
	}

	/**
	 * Key downs go through normal dispatch to the focused child, so the seek bar moves on press.
	 * Every other action is handled here, so play/pause, stop, back and menu act on release. The
	 * event is consumed except where it is passed to super.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		boolean result = true;
		final int keyCode = event.getKeyCode();

		lastKeyCode = keyCode;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			result = super.dispatchKeyEvent(event);
		} else {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {

				switch (keyCode) {
				case KeyEvent.KEYCODE_ENTER:
				case KeyEvent.KEYCODE_DPAD_CENTER:
					getContext();
					Log.i("UMengUtils", "PlayerOKClick");
					break;
				}
			}

			if (event.getRepeatCount() == 0
					&& (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
							|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {

				togglePlayback();
				if (playButton != null) {
					playButton.requestFocus();
				}
			} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
				if (controller.isPlaying()) {
					controller.pause();
					refreshPlayState();
				}
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				result = super.dispatchKeyEvent(event);
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Passing true forces a full hide even while paused.
				hideControls(true);
			} else if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
				showMenu();
			} else if (event.getRepeatCount() == 0
					&& event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getKeyCode() == 223) {
				resetHideTimer();
			} else {
				result = super.dispatchKeyEvent(event);
			}
		}

		return result;
	}

	/** The DLNA renderer drives playback; kept for the player's own use. */
	boolean dlnaEnabled;

	public final void setDlnaEnabled(boolean enabled) {
		dlnaEnabled = enabled;
	}

	/** The user is seeking or a seek is still pending. */
	public final boolean isBusy() {
		return userSeeking || seekPending;
	}

	/** OK on the seek bar toggles playback. */
	public final void onSeekBarClick() {
		togglePlayback();
	}

	/** The video ended: the controls show the stopped state. */
	@Override
	public void onComplete() {
		refreshPlayState();
		showControls(3000);
	}

	public final void clearSeekPending() {
		seekPending = false;
	}

	public final boolean isShowing() {
		return visible;
	}

	public final boolean isLocked() {
		return locked;
	}

	/**
	 * Returns the position in ms, or 0 with nothing changed while seeking, while a seek is
	 * pending, or while suspended. With maxTime 600 and duration 600000, pos 60000 gives progress
	 * 60, and the key increment 30000*600/600000 = 30 makes each DPAD step 30 s.
	 */
	final int updateProgress() {
		if (controller == null || userSeeking || seekPending || suspended) {
			return 0;
		}

		int pos = controller.getCurrentPosition();
		final int duration = controller.getDuration();

		if (progressBar != null && duration > 0) {
			if (duration > 0) {
				// maxTime is a long, so the product is computed in long and does not overflow int
				// on long videos.
				final long progress = maxTime * pos / duration;

				progressBar.setProgress((int) progress);
				progressBar.setSecondaryProgress((int) progress);
			}

			if (progressBar instanceof SeekBar) {
				progressBar.setKeyProgressIncrement((int) (30000 * maxTime / duration));
			}
		}

		if (durationText != null) {
			durationText.setText(formatTime(duration, true));
		}
		if (positionText != null) {
			positionText.setText(formatTime(pos, true));
		}

		progressBar.getProgress();
		updateSeekThumb();
		return pos;
	}

	/**
	 * Tells the controller about the interaction and shows the controls for another 3 s.
	 */
	private void resetHideTimer() {
		if (controller != null) {
			controller.onInteraction();
		}
		showControls(3000);
	}

	protected final void onDoubleTapped() {
		resetHideTimer();
	}

	protected final void onSingleTapped() {
		if (visible && controller.isPlaying()) {
			hideControls(false);
		}
	}

	/**
	 * Ignored when there is no controller or during transientLock. While suspended, a pause is
	 * only recorded as resumePending, and a second press cancels it. The controls stay up for 3 s
	 * whenever the result is paused or pause pending.
	 */
	public final void togglePlayback() {
		if (controller == null || transientLock) {
			return;
		}

		if (resumePending) {
			resumePending = false;
		} else if (controller.isPlaying()) {
			if (suspended) {
				resumePending = true;
			} else {
				controller.pause();
			}
		} else {
			controller.play();
		}

		refreshPlayState();

		if (!controller.isPlaying() || resumePending) {
			showControls(3000);
		}
	}

	/**
	 * Needs a controller once the content and play button exist. The button hides only when
	 * playing with no deferred pause; otherwise the info panel and seek hint are hidden too.
	 */
	protected final void refreshPlayState() {
		if (contentView != null && playButton != null) {
			if (controller.isPlaying() && !resumePending) {
				playButton.setVisibility(View.GONE);
			} else {
				playButton.setVisibility(View.VISIBLE);
				setInfoPanelVisible(false);
				showSeekHint(false, 0);
			}
		}
	}

	/**
	 * Showing is refused while the seek hint is up, or while a controller exists that is not
	 * playing. Showing keeps the controls up with no timeout and starts speed sampling; hiding
	 * re-arms a 1.5 s hide if playing and not seeking.
	 */
	final void setInfoPanelVisible(final boolean visible) {
		final boolean suspendSeek = isSeekIconShowing();
		final boolean seekable = controller != null ? controller.isPlaying() : true;

		if ((suspendSeek && visible) || (!seekable && visible)) {
			return;
		}

		if (infoPanel != null) {
			if (visible) {
				showControls(0);
				if (infoPanel.getVisibility() != View.VISIBLE) {
					infoPanel.setVisibility(View.VISIBLE);
				}
				uiHandler.sendEmptyMessage(4);
			} else {
				if (infoPanel.getVisibility() != View.GONE) {
					infoPanel.setVisibility(View.GONE);
				}
				if (!userSeeking) {
					if (controller.isPlaying()) {
						uiHandler.removeMessages(1);
						uiHandler.sendEmptyMessageDelayed(1, 1500);
					}
				}
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Any trackball motion shows the controls for 3 s; returning false lets the event continue.
	 */
	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		showControls(3000);
		return false;
	}

	/**
	 * Needs a controller when a progress bar exists. It rescales the bar to the duration in
	 * seconds (600000 ms gives max 600) and keeps the old scale when the duration is unknown.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (playButton != null) {
			playButton.setEnabled(enabled);
		}

		if (progressBar != null) {
			progressBar.setEnabled(enabled);

			maxTime = controller.getDuration() > 0 ? controller
					.getDuration() / 1000 : maxTime;

			progressBar.setMax((int) maxTime);
			progressBar.setSecondaryProgress(0);
		}

		updateEnabledState();
		super.setEnabled(enabled);
	}

	final boolean isSeekIconShowing() {
		return seekIcon != null && seekIcon.getVisibility() == VISIBLE;
	}

	/**
	 * Needs seekThumb, and hintText whenever positionText exists. It centres the thumb at
	 * progress/maxTime of the bar width past the left margin: 300 of 600 on a 1000 px bar with
	 * margin 40 gives 540, so a 20 px thumb gets leftMargin 530.
	 */
	final void updateSeekThumb() {
		long progress = progressBar.getSecondaryProgress();
		int left = (int) context.getResources().getDimension(Dimen.tv_seekbar_margin_left);

		int pos = (int) ((float) progress / maxTime * progressBar.getWidth() + left);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) seekThumb.getLayoutParams();
		lp.leftMargin = pos - seekThumb.getWidth() / 2;
		if (positionText != null) {
			hintText.setText(positionText.getText());
		}
		seekThumb.setLayoutParams(lp);
		seekThumb.invalidate();
	}

}
