/*
 * Builds the on-screen playback controls for a TVVideoView, and the constructor links the two: the
 * view gets this controller and also serves as its event listener. createControls inflates the
 * layout and fills the control fields inherited from BaseController. It attaches a
 * ControllerKeyListener to the progress bar, so a D-pad center or Enter release reaches
 * onSeekBarClick. showControls shows the bar and moves focus to the progress bar. Once the video
 * is prepared, showMenu swaps the controls for a PlayerMenu.
 */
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
import com.zalnera.androidtv.tvplayer.player.base.BaseController;
import com.zalnera.androidtv.tvplayer.player.base.BaseVideoView;
import com.zalnera.androidtv.tvplayer.player.base.menu.PlayerMenu;

public final class TVMediaController extends BaseController {

	private View controllerView = null;
	private PlayerMenu menu = null;
	private TVVideoView videoView;
	private PlayerEventListener playerListener;

	public TVMediaController(Context context, TVVideoView view) {
		super(context);
		playerListener = view;
		videoView = view;
		view.setMediaController(this);
	}

	@Override
	protected final View createControls() {
		// The layout is inflated with no parent and returned to the base class. infoPanel,
		// speedText and the seek views are looked up inside controlBar or infoPanel, so those two
		// must be found first.
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(TvPlayerLayouts.tv_media_play_controller, null, true);
		controllerView = v;
		playButton = v.findViewById(TvPlayerIds.tv_media_controller_pause);
		controlBar = v.findViewById(TvPlayerIds.tv_media_controller_base_layout);
		infoPanel = controlBar.findViewById(TvPlayerIds.tv_player_buffer_layout); 
		speedText = (TextView) infoPanel.findViewById(TvPlayerIds.tv_player_buffer_speed); 
		seekIcon = controlBar.findViewById(TvPlayerIds.tv_media_controller_speed_image);
		seekTimeText = (TextView) controlBar.findViewById(TvPlayerIds.tv_media_controller_speed);
		progressBar = (TVPlayerSeekBar) v.findViewById(TvPlayerIds.tv_media_controller_progress);
		if (progressBar != null) {
			progressBar.setOnKeyListener(new ControllerKeyListener(this));
		}
		durationText = (TextView) v.findViewById(TvPlayerIds.tv_media_controller_time);
		positionText=(TextView) v.findViewById(TvPlayerIds.tv_media_controller_time_current);
		titleText = (TextView) v.findViewById(TvPlayerIds.tv_media_controller_title);
		clockText = (TextView) v.findViewById(TvPlayerIds.tv_media_controller_system_time);
		seekThumb = v.findViewById(TvPlayerIds.progress_thumb); 
		hintText = (TextView) v.findViewById(TvPlayerIds.progress_thumb_txt); 
		return v;
	}

	@Override
	public final void showControls(int timeout) {
		try {
			controlBar.setVisibility(View.VISIBLE);
			super.showControls(timeout);

			// Focus goes to the anchor first and then to the progress bar, so the bar ends up
			// focused and its key listener receives the D-pad presses.
			if (anchorView != null && !anchorView.hasFocus()) {
				anchorView.requestFocus();
				anchorView.requestFocusFromTouch();

				progressBar.requestFocus();
				progressBar.requestFocusFromTouch();
			}
		} catch (WindowManager.BadTokenException badToken) {
		}
	}

	@Override
	public final boolean hideControls(boolean showing) {
		return super.hideControls(showing);
	}

	protected final void hide() {
		
		super.hideControls(false);
	}

	@Override
	public final void showMenu() {
		Context ctx = context;
		Log.i("UMengUtils", "PlayerMenuClick");
		// A menu already on screen is kept. Otherwise a new one is built only after the video is
		// prepared and while the controller is not busy, anchored on the inflated controller view.
		if (menu != null && menu.isShowing())
			return;
		if (BaseVideoView.isPrepared && !isBusy()) {
			hideControls(true);
			menu = new PlayerMenu(context, controllerView, videoView, controller, playerListener);
			menu.show();
		}
	}

}
