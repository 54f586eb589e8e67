/*
 * Full-screen player activity that turns its launch intent into play parameters and hands them to
 * the video view, then relays remote commands and system broadcasts through a receiver. onCreate
 * wires the video view, loading overlay and media controller before handleIntent runs, because
 * handleIntent uses all three; an intent it cannot handle closes the activity. handleCommand
 * dispatches numbered commands to play, pause, resume, stop, seek or change the music volume. The
 * activity finishes whenever it is paused, and onStop detaches views, unregisters the receiver and
 * dismisses the dialogs.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.ppmedia.MeetSDK;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.TvPlayerLayouts;
import com.zalnera.androidtv.tvplayer.TvPlayerStrings;
import com.zalnera.androidtv.tvplayer.player.base.BaseController;
import com.zalnera.androidtv.tvplayer.player.util.BuildSettings;
import com.ixraren.common.data.util.NumberUtil;
import com.zalnera.androidtv.tvplayer.player.util.CommonUtils;
import com.zalnera.androidtv.tvplayer.player.util.UMengUtils;
import com.ixraren.common.data.e.IntQuad;
import com.ixraren.common.data.util.PayloadDecoder;

import java.io.File;
import java.net.URLDecoder;
import java.util.Map;

public class TVPlayerActivity extends Activity {
	/**
	 * Elapsed realtime taken in onCreate and passed to every params.onStart call.
	 */
	long startTime = 0;
	TVVideoView videoView;
	BaseController playerListener;
	private BroadcastReceiver dmrReceiver;
	private TVMediaLoading loadingView;



	public TVPlayerActivity() {
		// Built in the constructor so it exists both for registration in onCreate and for
		// unregistering in onStop.
		dmrReceiver = new PlayerReceiver(this);
		startTime = 0;
	}

	// Current music stream volume as a percentage of its maximum
	int getVolumePercent() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Integer division truncates: volume 7 of max 15 gives 700 / 15 = 46.
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxVolume;
	}

	// Applies the playback or volume command selected by the bundle's "key" value
	void handleCommand(Bundle bundle) {
		AudioManager audioManager;
		int volume;
		// Keys: 1 apply params, 2 pause, 3 resume, 4 stop and finish, 5 seek, 6 set volume
		// percent, 7 mute or unmute; any other key does nothing.
		switch (bundle.getInt("key")) {
		case 1: {
			// DLNA is switched on before validation, so invalid params leave it on but start
			// nothing.
			playerListener.setDlnaEnabled(true);
			videoView.setDlnaEnabled(true);
			TVPlayerParams params = (TVPlayerParams) bundle.get("params");
			if (params != null && params.isValid()) {
				params.onStart(startTime);
				videoView.setPlayParams(params);
				return;
			}
			Log.i("m", "jordan params == null || !params.isValid()");
			return;
		}
		case 2:
			if (videoView != null) {
				videoView.pause();
			}
			return;
		case 3:
			if (videoView != null) {
				videoView.resume();
			}
			return;
		case 4:
			if (videoView != null) {
				videoView.setPlayParams((TVPlayerParams) null);
			}
			finish();
			return;
		case 5: {
			int position = bundle.getInt("arg0");
			if (videoView != null) {
				videoView.seekTo(position, true);
			}
			return;
		}
		case 6: {
			int percent = bundle.getInt("arg0");
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// Converts a percent to a stream index: 50% of max 15 gives 750 / 100 = 7.
			volume = percent * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100;
			// Only cases 6 and 7 break out to the shared setStreamVolume call below; every other
			// case returns.
			break;
		}
		case 7: {
			boolean mute = bundle.getBoolean("arg0");
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			if (mute) {
				volume = 0;
			} else {
				// Unmuting sets half of the maximum, not the earlier level: max 15 gives 7.
				volume = maxVolume / 2;
			}
			break;
		}
		default:
			return;
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
	}

	/**
	 * Any failure while building the dialog yields null, which onCreateDialog passes on for dialog
	 * 2.
	 */
	private Dialog createExitDialog() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(TvPlayerStrings.dialog_title);
			builder.setMessage(TvPlayerStrings.player_exit_confirm);
			builder.setPositiveButton(TvPlayerStrings.confirm,
					new StopPlayerExitListener(this));
			builder.setNegativeButton(TvPlayerStrings.cancel, null);
			return builder.create();
		} catch (Exception e) {
			return null;
		}
	}

	private boolean handleIntent() {

		Intent intent = getIntent();
		if (intent == null)
			return false;

		// The message is cleared only while the overlay is hidden, so visible text is left alone.
		if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
			loadingView.setMessage("");
		}

		// With no flag, the value is false, so a plain launch turns off DLNA mode left by an
		// earlier intent.
		boolean dmrEnable = intent.getBooleanExtra("dmr_flag", false);
		if (playerListener != null) {
			playerListener.setDlnaEnabled(dmrEnable);
		}

		if (videoView != null)
			videoView.setDlnaEnabled(dmrEnable);

		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = getIntent().getData();
			
			if (uri == null) {
				return false;
			}
			
			String scheme = uri.getScheme();
			String s = uri.toString();
			if ("pptv".equals(scheme) && "player".equals(uri.getHost())) {
				String type = uri.getQueryParameter("type");
				String channel_id = uri.getQueryParameter("channel_id");
				String video_id = uri.getQueryParameter("video_id");
				String source = uri.getQueryParameter("source");
				String start_pos = uri.getQueryParameter("start_pos");
				TVPlayerParams params = new TVPlayerParams();
				params.source = source;
				params.channelId = channel_id;
				params.videoId = video_id;
				if ("ppvod".equals(type)) {
					params.startPos = NumberUtil.parseIntOrZero(start_pos);
					params.pt = "3";
				} else if ("zalnera2".equals(type)) {
					params.pt = "4";
				} else {
					return false;
				}
				videoView.setPlayParams(params);
				params.onStart(startTime);
				return true;
			} else if ("pptvs".equals(scheme)) {
				String query = uri.toString().substring("pptvs://".length());
				int search_index = query.indexOf("&");
				String encodeString;
				if (search_index > 0)
					encodeString = query.substring(0, search_index);
				else
					encodeString = query;

				try {
					encodeString = URLDecoder.decode(encodeString, "UTF-8");
				} catch (Exception e) {
				}
				
				try {
					encodeString = PayloadDecoder.decryptWithKey(encodeString, "zalnera");
				} catch (Exception e) {
				}

				if (search_index > 0) {
					query = encodeString + query.substring(search_index);
				} else {
					query = encodeString;
				}

				// The URI is parsed again so its query parameters are read from the decrypted
				// text.
				uri = Uri.parse("pptvs://" + query);
				
				String type = uri.getQueryParameter("type");
				String channel_id = uri.getQueryParameter("channel_id");
				String video_id = uri.getQueryParameter("video_id");
				String source = uri.getQueryParameter("source");
				String start_pos = uri.getQueryParameter("start_pos");
				TVPlayerParams params = new TVPlayerParams();
				params.source = source;
				params.channelId = channel_id;
				params.videoId = video_id;
				if ("ppvod".equals(type)) {
					params.startPos = NumberUtil.parseIntOrZero(start_pos);
					params.pt = "3";
				} else if ("zalnera2".equals(type)) {
					params.pt = "4";
				} else {
					return false;
				}
				videoView.setPlayParams(params);
				params.onStart(startTime);
				
				return true;
			} else if ("http".equals(scheme)) {
				// The web URL's parameters go into a map. "encodedStr" is decoded into four ints,
				// and the first becomes the channel id as a decimal string.
				Map<String, String> input = CommonUtils.parseWebUrl(s);
				IntQuad send = PayloadDecoder.decodeMediaInfo(input.get("encodedStr"));
				TVPlayerParams encodeParams = new TVPlayerParams();
				encodeParams.channelId = send.getFirst() + "";
				encodeParams.source = input.get("source");
				videoView.setPlayParams(encodeParams);
				encodeParams.onStart(startTime);
				return true;
			} else {
				// Any other scheme plays the URI string as given, then looks for subtitles beside
				// it. This branch falls through to return true even when the video view is null.
				if (videoView != null) {
					TVPlayerParams TVPlayerParams = new TVPlayerParams();
					TVPlayerParams.uriString = uri.toString();
					TVPlayerParams.onStart(startTime);
					videoView.setPlayParams(TVPlayerParams);
					loadSubtitle(TVPlayerParams.uriString);
				}
			}

		} else {
			// Intents that are not VIEW must carry serialized params under "params" that report
			// themselves valid.
			TVPlayerParams params = (TVPlayerParams) intent.getSerializableExtra("params");
			if ((params == null) || (params.isValid() == false)) {
				return false;
			}
			params.onStart(startTime);
			videoView.setPlayParams(params);
		}

		return true;
	}

	private static void loadSubtitle(String value) {
		// For "/sdcard/movies/film.mkv" this gives the directory "/sdcard/movies" and, below, the
		// base name "film".
		String path = value.substring(0, value.lastIndexOf("/"));
		// The extension is dropped only when the last dot follows the last slash: "/a.b/film"
		// keeps "film" whole.
		int nameEnd = value.lastIndexOf(".") > value.lastIndexOf("/") ? value.lastIndexOf(".") : value.length();
		String name = value.substring(value.lastIndexOf("/") + 1, nameEnd);
		File file = new File(path);
		String[] files = file.list();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			// A candidate starts with the base name plus a dot, ends in srt or ass, and is not
			// equal to the full value.
			if(files[i].startsWith(name + ".") && !files[i].equalsIgnoreCase(value) && 
					(files[i].endsWith("srt") || files[i].endsWith("ass"))){
				String url = path +"/";
				// A chs, cht or eng tag anywhere past the first character ends the scan at that
				// file; other matches let the scan continue.
				if (files[i].lastIndexOf("chs") > 0) {
					String chs = url + files[i];
					break;
				} else if (files[i].lastIndexOf("cht") > 0) {
					String cht = url + files[i];
					break;
				} else if(files[i].lastIndexOf("eng") > 0){
					String eng = url + files[i];
					break;
				} else {
					String subtt = url + files[i];
				}
			}
		}
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void finish() {
		UMengUtils.traceEvent(this, "PlayFinish", "quit");
		// stopPlayback is skipped when the params already have stopPlayBack set.
		if (videoView != null && videoView.getPlayParams() != null) {
			if (!videoView.getPlayParams().stopPlayBack)
				videoView.stopPlayback(true);
		}
		super.finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		startTime = SystemClock.elapsedRealtime();
		setContentView(TvPlayerLayouts.tv_player);
		videoView = (TVVideoView) findViewById(TvPlayerIds.tv_player_videoview);
		loadingView = (TVMediaLoading) findViewById(TvPlayerIds.loadingview);
		loadingView.setMessage("");
		videoView.mediaLoading = loadingView;
		playerListener = new TVMediaController(this, videoView);
		videoView.setPlayListener(playerListener);

		// The SDK root is pointed at the app's private data directory, and player status is reset
		// before the intent is handled.
		MeetSDK.AppRootDir = "/data/data/" + getPackageName() + "/";
		MeetSDK.setPlayerStatus(0);
		// The receiver is registered only after a handled intent, so onStop may unregister one
		// that was never registered.
		if (!handleIntent()) {
			finish();
		} else {
			try {
				IntentFilter intentfilter = new IntentFilter();
				intentfilter.addAction("com.zalnera.dlna.dmr.ACTION_DMR_TV");
				intentfilter.addAction("android.media.VOLUME_CHANGED_ACTION");
				intentfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
				intentfilter.addAction("android.intent.action.USER_PRESENT");
				registerReceiver(dmrReceiver, intentfilter);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Dialog 1 asks whether to allow playback on a mobile network and cannot be cancelled, so the
	 * user must choose play or stop. Dialog 2 is the exit confirmation.
	 */
	protected Dialog onCreateDialog(int dialogId) {
		Dialog dialog = null;
		switch (dialogId) {
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(TvPlayerStrings.dialog_title);
			builder.setMessage(TvPlayerStrings.player_allow_3g);
			builder.setPositiveButton(TvPlayerStrings.player_3g_ok,
					new PlayDialogClickListener(this));
			builder.setNegativeButton(TvPlayerStrings.player_3g_cancel,
					new StopPlayerFinishListener(this));
			builder.setCancelable(false);
			dialog = builder.create();
			break;

		case 2:
			dialog = createExitDialog();
			break;
		}

		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// handleIntent reads getIntent(), so the new intent must be stored before it runs.
			setIntent(intent);
			if (!handleIntent())
				finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the foreground always ends playback. The isFinishing check avoids a second
		// finish and its repeated trace event.
		if (!isFinishing())
			finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Clears every child of the video view's parent, the video view included.
		if (videoView.getParent() != null) {
			((ViewGroup) videoView.getParent()).removeAllViews();
		}
		try {
			// unregisterReceiver throws if the receiver was never registered, for example after a
			// failed intent, so the exception is swallowed.
			unregisterReceiver(dmrReceiver);
		} catch (Exception e) {
		}
		try {
			// dismissDialog throws for a dialog that was never shown, hence each call has its own
			// try.
			dismissDialog(2);
		} catch (Exception e) {
		}
		try {
			dismissDialog(1);
		} catch (Exception e) {
		}
		// When that build check passes, a video-exit broadcast goes out on every stop.
		if (BuildSettings.isTCL()) {
			Intent broadcasit = new Intent("com.android.tcl.videoexit");
			sendBroadcast(broadcasit);
		}

	}

}
