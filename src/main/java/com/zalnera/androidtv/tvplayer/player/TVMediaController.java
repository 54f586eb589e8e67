package com.zalnera.androidtv.tvplayer.player;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.TvPlayerLayouts;
import com.zalnera.androidtv.tvplayer.player.listener.PlayerEventListener;
import com.zalnera.androidtv.tvplayer.player.base.BaseMediaController;
import com.zalnera.androidtv.tvplayer.player.base.BaseVideoView;
import com.zalnera.androidtv.tvplayer.player.base.menu.PlayerMenu;

/**
 * Controller built for TVVideoView, which serves both as the video and as the event listener for
 * the menu.
 */
public final class TVMediaController extends BaseMediaController {

	private View controllerView = null;
	private PlayerMenu menu = null;
	private TVVideoView videoView;
	private PlayerEventListener playerListener;

	public TVMediaController(Context context, TVVideoView view) {
		super(context);
		playerListener = view;
		videoView = view;
	}

	@Override
	protected final View createView() {
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(TvPlayerLayouts.tv_media_play_controller, null, true);
		controllerView = v;
		pauseView = v.findViewById(TvPlayerIds.tv_media_controller_pause);
		baseLayout = v.findViewById(TvPlayerIds.tv_media_controller_base_layout);
		bufferLayout = baseLayout.findViewById(TvPlayerIds.tv_player_buffer_layout); 
		bufferSpeedText = (TextView) bufferLayout.findViewById(TvPlayerIds.tv_player_buffer_speed); 
		speedImage = baseLayout.findViewById(TvPlayerIds.tv_media_controller_speed_image);
		speedText = (TextView) baseLayout.findViewById(TvPlayerIds.tv_media_controller_speed);
		seekBar = (TVPlayerSeekBar) v.findViewById(TvPlayerIds.tv_media_controller_progress);
		if (seekBar != null) {
			// The seek bar sends center/enter key-ups to onSeekBarClick.
			seekBar.setOnKeyListener(new ControllerKeyListener(this));
		}
		timeText = (TextView) v.findViewById(TvPlayerIds.tv_media_controller_time);
		currentTimeText=(TextView) v.findViewById(TvPlayerIds.tv_media_controller_time_current);
		titleText = (TextView) v.findViewById(TvPlayerIds.tv_media_controller_title);
		systemTimeText = (TextView) v.findViewById(TvPlayerIds.tv_media_controller_system_time);
		progressThumb = v.findViewById(TvPlayerIds.progress_thumb); 
		progressThumbText = (TextView) v.findViewById(TvPlayerIds.progress_thumb_txt); 
		return v;
	}

	@Override
	public final void show(int timeout) {
		// BadTokenException occurs when the window is already gone, for example after the activity
		// has finished; showing is then skipped.
		try {
			baseLayout.setVisibility(View.VISIBLE);
			super.show(timeout);

			// Focus goes to the anchor, then to the seek bar, so D-pad keys land on the seek bar.
			if (anchor != null && !anchor.hasFocus()) {
				anchor.requestFocus();
				anchor.requestFocusFromTouch();

				seekBar.requestFocus();
				seekBar.requestFocusFromTouch();
			}
		} catch (WindowManager.BadTokenException badToken) {
		}
	}

	@Override
	public final boolean setShowing(boolean showing) {
		return super.setShowing(showing);
	}

	@Override
	protected final void hide() {
		
		super.hide();
	}

	@Override
	public final void showMenu() {
		Context ctx = context;
		Log.i("UMengUtils", "PlayerMenuClick");
		// An open menu is never opened a second time.
		if (menu != null && menu.isShowing())
			return;
		// The menu opens only once a source is prepared and the controller is not busy.
		if (BaseVideoView.isPrepared && !isBusy()) {
			setShowing(true);
			menu = new PlayerMenu(context, controllerView, videoView, playerControl, playerListener);
			menu.show();
		}
	}

}
