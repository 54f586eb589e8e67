/*
 * Plays a TV video described by TVPlayerParams, extending BaseVideoView with how playback starts,
 * restarts, fails over and is reported. setPlayParams is the central switch: it stops the current
 * playback, installs new params and calls startPlay. switchSite, switchFt, playNext and the
 * channel branch of onError all pass it a modified clone. startPlay opens local files and HTTP
 * URIs directly and starts a PlayInfoThread for channels; onPrepared then picks a start position
 * and resumes. Playback events update the DAC counters in playParams, DLNA state goes to
 * DMRSdkService when enabled, and reportPlayDac sends the gathered statistics.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.ppmedia.MediaInfo;
import android.ppmedia.MeetSDK;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.TvPlayerLayouts;
import com.zalnera.androidtv.tvplayer.TvPlayerStrings;
import com.zalnera.androidtv.tvplayer.player.listener.PlayerEventListener;
import com.zalnera.androidtv.tvplayer.player.listener.PlayerStateListener;
import com.zalnera.androidtv.tvplayer.player.base.BaseVideoView;
import com.zalnera.androidtv.tvplayer.player.base.BasePlayThread;
import com.zalnera.androidtv.tvplayer.player.base.V2_0Player;
import com.zalnera.androidtv.tvplayer.player.base.MediaPlayer;
import com.zalnera.androidtv.tvplayer.player.base.PlayCompletionListener;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.zalnera.androidtv.tvplayer.player.statistic.DacModel;
import com.zalnera.androidtv.tvplayer.player.util.BuildSettings;
import com.zalnera.androidtv.tvplayer.player.util.UtilMethod;
import com.zalnera.androidtv.tvplayer.player.util.NetworkUtils;
import com.zalnera.androidtv.tvplayer.player.util.P2PEngineUtilNew;
import com.zalnera.androidtv.tvplayer.player.util.CommonUtils;
import com.zalnera.androidtv.tvplayer.player.base.menu.PlayerMenu;
import com.zalnera.androidtv.tvplayer.player.util.UMengUtils;
import com.zalnera.dlna.dmr.DMRSdkService;
import com.ixraren.common.data.local.UserInfoFactory;
import com.ixraren.common.data.dac.DacDetailParams;
import com.ixraren.common.data.dac.DacService;
import com.ixraren.common.data.epg.detail.DetailItem;
import com.ixraren.common.data.history.HistoryDao;
import com.ixraren.common.data.history.HistoryInfo;
import com.ixraren.common.data.play.model.FileItem;
import com.ixraren.common.data.play.model.PlayInfo;
import com.ixraren.common.data.prefs.PlaySettingPrefs;
import com.ixraren.common.data.passport.UserInfo;
import com.ixraren.common.data.util.DeviceInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVVideoView extends BaseVideoView implements PlayerEventListener,
		PlayerStateListener {
	public TVMediaLoading mediaLoading;
	/**
	 * Started by startPlayback when playMode is "4" and ended in onPrepared and stopPlayback;
	 * ending it both interrupts it and sets its stopped flag.
	 */
	private PlayLoopThread loopThread;
	/**
	 * Set by startPlay when a file named ForPlayTest!@# sits beside the played file; completion
	 * then seeks back to 0 instead of ending.
	 */
	private boolean forPlayTest = false;
	boolean dlnaEnabled = false;
	/**
	 * Only compared with "3", in stopPlayback, where that value closes the M3U8 connection.
	 */
	String playType;
	/**
	 * Non-null while a channel's play info is being fetched, so startPlay will not start a second
	 * fetch; onPlayInfoFinished and stopPlayback clear it.
	 */
	PlayInfoThread playInfoThread;
	protected TVPlayerParams playParams;
	private boolean loopPlay = false;
	/**
	 * Set to V2_0Player on each startPlay and passed to openWithPlayer for files.
	 */
	static Class<? extends MediaPlayer> playerClass;
	PlayCompletionListener playListener = null;
	BasePlayThread probeThread = null;
	/**
	 * Message 1 is queued here by resume when DLNA is enabled, and removed by pause and
	 * stopPlayback.
	 */
	private Handler handler = new ProgressHandler(this);

	public TVVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.initVideoView();
	}

	/**
	 * 发送命令
	 */
	public static void sendDmrCommand(Context context, int key, int arg0) {
		// Each command is a startService call to DMRSdkService with the key and arg0 as extras, so
		// it is handled apart from the player.
		Intent i = new Intent(context, DMRSdkService.class);
		i.setAction("com.zalnera.dlna.dmr.ACTION_DMR_TV");
		i.putExtra("key", key);
		i.putExtra("arg0", arg0);
		context.startService(i);
	}

	public static void sendDmrToggle(Context context, boolean on) {
		// Same action as sendDmrCommand, but with key 15 and a boolean arg0 instead of an int.
		Intent i = new Intent(context, DMRSdkService.class);
		i.setAction("com.zalnera.dlna.dmr.ACTION_DMR_TV");
		i.putExtra("key", 15);
		i.putExtra("arg0", on);
		context.startService(i);
	}

	@Override
	protected final void onBufferStart(int percent) {
		super.onBufferStart(percent);
		// playParams can be null before setPlayParams, so every DAC hook checks it.
		if (playParams != null) {
			playParams.playingBufferStart(percent);
		}
	}

	@Override
	protected final void reportPlayDac(int quit, String lastReason) {
		if (playParams == null)
			return;
		// Closing the watch interval first makes dac.watchTime include the time up to this report.
		playParams.watchPause();
		Context mContext = this.getContext();
		DacModel dac = playParams.dacModel;
		ChannelDetailInfo detail = playParams.detailInfo;
		PlayInfo play = playParams.boxPlay;
		String siteId = playParams.siteId;
		String videoId = playParams.videoId;
		int ft = playParams.ft;
		boolean isLive = playParams.isZalneRa2();
		boolean isChannel = playParams.isPlayChannel();
		boolean sdkruning = playParams.sdkruning;
		int progress = getDuration();

		Log.d("发送DAC_Play","devon vvid"+dac.vvid);
		// vvid is cleared at the end of each report, so a second call for the same play returns
		// here and nothing is sent twice.
		if (TextUtils.isEmpty(dac.vvid)) {
			return;
		}
		// Computed once: elapsed milliseconds since startTime become whole seconds, e.g. 4500 ms
		// gives 4, and startTime is then zeroed.
		if (dac.startTime > 0) {
			dac.timeBetweenStartAndPlay = (int) ((SystemClock.elapsedRealtime() - dac.startTime) / 1000);
			dac.startTime = 0;
		}

		DacDetailParams params = new DacDetailParams();

		// Type 3 for PPVod plays and 4 for ZalneRa2 plays; with no play info, or any other kind,
		// the type stays unset.
		if (play != null && play.isPPVod()) {
			params.setTypeA(3);
		} else if (play != null && play.isZalneRa2()) {
			params.setTypeA(4);
		}

		params.setVvid(dac.vvid);

		if (detail != null) {// 添加频道详情
			params.setFValue(detail.getType()); // f为频道类型
		}

		if (detail != null && detail.isVirturl()) {// 虚拟频道处理
			params.f1Value = "0";
			params.f2Value = siteId;
			params.g1Value = videoId;
		} else {
			params.f1Value = "1";
		}

		if (ft != -1) {// 用户选择清晰度，-1为系统默认
			params.setFtValue(ft + "");
		}

		FileItem file = ChannelDetailInfo.getFileItemByFt(ft, play);
		if (file != null) {// fn 和 rid
			params.setFnValue(file.getBitrate());
			params.jValue = file.getRid();
		}

		// progress holds getDuration(). For non-live plays it is sent in whole seconds, and only
		// when at least one second, e.g. 1999 ms gives 1.
		int progressSecond = progress / 1000;
		if (!isLive) {
			if (progressSecond > 0) {
				params.fmValue = progressSecond + "";
			}
		}

		if (detail != null) {
			params.setGValue(detail.getVid());
			params.setHValue(detail.getTitle());
		}
		params.setIValue((int) (dac.watchTime / 1000));// 看视频时长
		params.setKValue(dac.viewFrom);
		params.setLValue((long) dac.timeBetweenStartAndPlay);
		params.uiId = dac.uiInitDuration;
		params.ulValue = dac.timeBetweenPlayAndStart;
		params.setUValue((int) dac.playcost);
		params.setMValue((int) (dac.playingBufferTime / 1000));// 播放过程中缓冲总耗时
		params.nValue = dac.playingBufferCount;// 播放缓冲次数
		params.setOValue(dac.draggingCount);
		params.pValue = (int) (dac.draggingBufferTime / 1000);

		if (isChannel && play != null) {
			params.pwValue = ChannelDetailInfo.getDT_bwt(ft, play);// 对应接口返回 bwt
		}

		if (!sdkruning) {// 是否启用boxsdk
			params.pkValue = "0";
		} else {
			params.pkValue = "1";
			params.pdValue = UtilMethod.getPPBpxVersion(mContext);
		}

		params.qValue = dac.removeDragPlayingBufferCount;

		// Network type: mobile 1, Wi-Fi 0, Ethernet 2; with none of these rValue stays unset.
		if (NetworkUtils.isMobileNetwork(mContext)) {// 网络类型
			params.rValue = "1";
		} else if (NetworkUtils.isWifiNetwork(mContext)) {
			params.rValue = "0";
		} else if (NetworkUtils.isEthernetNetwork(mContext)) {
			params.rValue = "2";
		}

		params.rlValue = new StringBuilder(String
				.valueOf(mContext.getResources().getDisplayMetrics().widthPixels))
				.append("x")
				.append(mContext.getResources().getDisplayMetrics().heightPixels)
				.toString();// 设备分辨率

		params.ptValue = "0";

		// quit 2 is treated as the error exit. It alone sends tValue 0 and the last error message,
		// while every other value sets stateFlag and tValue 1.
		if (quit != 2) {
			params.stateFlag = true;
			params.tValue = "1";
		} else {
			params.tValue = "0";
		}
		params.wType = quit;
		if (quit == 2) {
			params.w2Value = lastReason;// 最后一条错误信息
		}

		params.pvValue = CommonUtils.getPlayerVersionCode(mContext) + "";// 版本号

		params.w1Value = dac.playToQuitDuration;
		// Block positions are joined with '|' and the trailing separator is cut, e.g. [5, 12]
		// gives "5|12" and [5] gives "5"; an empty list gives "".
		StringBuffer buffer = new StringBuffer();
		int size = dac.blockPositonList.size();
		for (int i = 0; i < size; i++) {
			buffer.append(dac.blockPositonList.get(i)).append("|");
		}
		params.l3Value = buffer.length() > 1 ? buffer.substring(0, buffer.length() - 1) : "";
		params.y5Value = DeviceInfo.getDeviceId() + "|" + NetworkUtils.getMacAddress2(mContext);
		// d1 is 0 with no logged-in user, 2 for a user whose VIP flag is valid, and 1 otherwise;
		// only a logged-in user adds d2, the username.
		UserInfo entry = new UserInfoFactory(mContext).getLoginedUserInfo();
		if (entry == null) {
			params.d1Value = Integer.toString(0);
		} else {
			if (entry.isVipValid) {
				params.d1Value = Integer.toString(2);
			} else {
				params.d1Value = Integer.toString(1);
			}
			params.d2Value = entry.username;
		}
		// Sending runs in the background, so the caller does not wait. vvid is cleared right after
		// to mark this play as reported.
		DacService.create(mContext).reportInBackground(params);
		dac.vvid = null;
	}

	/** The play-info fetch has ended: a later startPlay may fetch again. */
	static void onPlayInfoFinished(TVVideoView v) {
		v.playInfoThread = null;
	}

	public final void setPlayParams(TVPlayerParams newPlayParams) {
		// Stopping first records history and cancels the threads of the old params before they are
		// replaced. startPlay(false) then asks again for confirmation on a mobile network.
		this.stopPlayback(true);
		this.playParams = newPlayParams;
		this.startPlay(false);
	}

	@Override
	protected final void onPrepared(MediaPlayer mp) {
		super.onPrepared(mp);
		if (dlnaEnabled) {
			sendDmrCommand(getContext(), 12, getDuration());
		}
		// A prepared player ends any loop thread that startPlayback started for play mode "4".
		if (loopThread != null) {
			loopThread.interrupt();
			loopThread.stopped = true;
			loopThread = null;
		}
		/**
		 * add DAC
		 * */
		if (playParams != null) {
			playParams.onPlay(getDuration());
			playParams.watchStart();
		}

		// -1 means no extra start position. The steps below may replace it with a skip-intro time,
		// an explicit startPos or a history position.
		long additionalStartPos = -1L;
		// For PPVod plays not forced to start from the top, the autojump setting (default 1)
		// enables skipping. A positive getStrTime becomes the start position, and a positive
		// getEndTime becomes skipEndTime.
		if (playParams != null && playParams.isPPVod() && !playParams.playFromStart) {
			autoJump = new PlaySettingPrefs(getContext()).getSettingInt("autojump", 1);

			if (autoJump > 0) {
				PlayInfo pi = playParams.boxPlay;
				if (pi != null) {
					additionalStartPos = pi.getStrTime();
					if (additionalStartPos <= 0L)
						additionalStartPos = -1L;

					int endTime = pi.getEndTime();
					if (endTime > 0)
						skipEndTime = endTime;
				}
			}
		}

		/** 断点播放 */
		if (playParams.startPos > 0) {
			// An explicit startPos overrides the skip-intro value and is consumed, so the next
			// prepare of the same params does not jump there again.
			additionalStartPos = playParams.startPos;
			playParams.startPos = 0;
		} else {
			// Without one, the channel's history entry is used only when it refers to the same
			// video id. When the duration is known, it must also lie more than 2000 ms before the
			// end: 60000 in a 3600000 ms video qualifies, 3599000 does not.
			HistoryDao dao = new HistoryDao(getContext());
			HistoryInfo history = dao.findByChannelId(playParams.channelId);
			DetailItem item = playParams.getVideo();

			if (history != null && item != null && history.index == Integer.parseInt(item.getId())) {
				if (getDuration() <= 0 || history.playPosition < getDuration() - 2000) {
					additionalStartPos = history.playPosition;
				}
			}
		}

		// The seek lands 2000 ms early, e.g. 60000 becomes 58000; starts of 2000 ms or less, and
		// the -1 default, give no seek.
		long targetPosition = additionalStartPos - 2000;
		if (targetPosition > 0) {

			onSeekStart((int)targetPosition, false);
		}
		applyFrameRate(new PlaySettingPrefs(getContext()).getSettingInt(
				"framerate", 2));
		// Playback resumes after the seek and the frame rate setting (default 2). playFromStart is
		// reset so later prepares apply the skip logic again.
		resume();
		playParams.playFromStart = false;

	}

	public final void setPlayListener(PlayCompletionListener playListener) {
		this.playListener = playListener;
	}

	@Override
	public final void switchSite(String siteId) {

		// The clone drops boxPlay, which belonged to the previous site, before playback restarts
		// through setPlayParams.
		TVPlayerParams newPlayParams = playParams.clone();
		newPlayParams.siteId = siteId;
		newPlayParams.boxPlay = null;
		this.setPlayParams(newPlayParams);

	}

	public final void setLoopPlay(boolean bl) {
		loopPlay = bl;
	}

	public final boolean isLoopPlay() {
		return loopPlay;
	}

	@Override
	public final boolean onSeekStart(int pos, boolean byUser) {
		boolean result = super.onSeekStart(pos, byUser);
		// DLNA and dragging statistics are updated only when the base class accepted the seek.
		if (result) {
			if (dlnaEnabled) {
				sendDmrCommand(getContext(), 10, getCurrentPosition());
			}

			if (playParams != null) {
				playParams.draggingStart();
			}
		}
		return result;
	}

	@Override
	protected final boolean onError(MediaPlayer mp, int what, int extra) {
		// Only the three well-known MediaPlayer error codes get their own log line; every code is
		// also traced as a PlayFailure event.
		switch (what) {
		case 1:
			Log.i("m", "devon what-->MEDIA_ERROR_UNKNOWN");
			break;
		case 100:
			Log.i("m", "devon what-->MEDIA_ERROR_SERVER_DIED");
			break;
		case 200:
			Log.i("m", "devon what-->MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
			break;
		}
		Log.i("m", "devon extra-->" + extra);
		UMengUtils.traceEvent(getContext(), "PlayFailure", what + "");
		stopPlayback(true);

		// A failing channel play retries at the next lower ft from getLowerFt, so repeated errors
		// step quality down until it returns -1. After that the error toast is shown, and the
		// error is reported as handled either way.
		if (playParams != null && playParams.isPlayChannel()) {
			int lowFt = playParams.getLowerFt(playParams.ft);
			if (lowFt != -1) {
				TVPlayerParams newPlayParams = playParams.clone();
				newPlayParams.playFt(lowFt);
				setPlayParams(newPlayParams);
				return true;
			}
		}

		Context context =  getContext();
		String msg = context.getResources().getString(TvPlayerStrings.tv_player_error_play);
		// The toast uses a custom layout whose hinttext view holds the error message.
		Toast toast= Toast.makeText(context, "" , Toast.LENGTH_SHORT);  
		View view =LayoutInflater.from(context).inflate(TvPlayerLayouts.tv_player_click_again_exit, null);
		TextView text =(TextView)view.findViewById(TvPlayerIds.hinttext);
		text.setText(msg);
		toast.setView(view);
		toast.show();
		return true;
	}

	@Override
	public final void switchFt(int ft) {
		// Negative or unchanged ft values are ignored; otherwise playback restarts through
		// setPlayParams with the new ft.
		if (ft < 0 || ft == playParams.ft)
			return;
		getContext();
		Log.i("UMengUtils", "PlayerMenuMalv");
		TVPlayerParams p = playParams.clone();
		p.ft = ft;
		setPlayParams(p);
	}
	
	@Override
	protected final void onPlaybackCompleted(MediaPlayer mp) {
		// In test mode playback restarts from 0 instead of completing.
		if (forPlayTest) {
			onSeekStart(0, false);
			return;
		}
		Log.e("TVVideoView","---onCompletion( isLoopPlay:"+loopPlay);
		// Without loopPlay, completion also just seeks to 0, so the same video plays again.
		if (!loopPlay) {
			onSeekStart(0, false);
			Log.e("TVVideoView","---onCompletion(222 isLoopPlay:"+loopPlay);
			return;
		}
		super.onPlaybackCompleted(mp);
		// loopPlay is already true here, so a set listener is told of the completion. Without a
		// listener, playback stops and the next item plays if there is one.
		if (loopPlay&& playListener!=null) {
			playListener.onComplete();
		} else {
			stopPlayback(true);
			if (playParams != null && hasNext()) {
				playNext();
			}
		}
	}

	public final void setDlnaEnabled(boolean enabled) {
		dlnaEnabled = enabled;
	}

	public final boolean isDlnaEnabled() {
		return dlnaEnabled;
	}

	@Override
	protected final void onSeekComplete(MediaPlayer mp) {
		super.onSeekComplete(mp);
		if (playParams != null) {
			playParams.draggingEnd();
		}
	}

	@Override
	public final void stopPlayback(boolean isStoped) {

		if (playParams != null) {
			// stopPlayBack stays true until the next startPlay clears it.
			playParams.stopPlayBack = true;
			Log.i("","devon set stopPlayBack-->"+playParams.stopPlayBack);

		}
		if (playParams != null) {
			boolean prepared = TVVideoView.isPrepared;
		}
		// what was played goes into the watch history with its position
		if (playParams != null && isInPlaybackState()) {
			// Duration and position are read now, before the base class stops playback, and handed
			// to a separate thread that does the recording.
			new RecordWatchInfoThread(getContext(), playParams, getDuration(), getCurrentPosition()).start();
		}
		if (loopThread != null) {
			loopThread.interrupt();
			loopThread.stopped = true;
			loopThread = null;
		}
		// With DLNA enabled, the queued progress messages are dropped and three more commands are
		// sent: key 11 with 1, and keys 12 and 10 with 0.
		if (dlnaEnabled) {
			handler.removeMessages(1);
			sendDmrCommand(getContext(), 11, 1);
			sendDmrCommand(getContext(), 12, 0);
			sendDmrCommand(getContext(), 10, 0);
		}
		// Cancelling interrupts the fetch thread and flags it. Clearing the field lets a later
		// startPlay start a new fetch.
		if (playInfoThread != null) {
			playInfoThread.interrupt();
			playInfoThread.cancelled = true;
			playInfoThread = null;
		}

		if (!TextUtils.isEmpty(playType) && "3".equals(playType)) {
			P2PEngineUtilNew.closeM3U8Connection();
		}
		super.stopPlayback(isStoped);

	}

	@Override
	protected final boolean startPlayback() {
		boolean result = super.startPlayback();
		if (result) {
			if (mediaLoading != null && mediaLoading.getVisibility() != View.VISIBLE)
				mediaLoading.setMessage("");

			if (playParams != null && playParams.detailInfo != null) {
				getContext();
				Map<String, String> map = new HashMap<String, String>(1);
				map.put(playParams.detailInfo.getType(), "pptv");
				Log.i("UMengUtils", "Play");
			}

			// Play mode "4" gets a fresh PlayLoopThread; any earlier one is ended first, so only
			// one runs.
			if (playParams != null&&"4".equals(playParams.playMode)) {
				if (loopThread != null) {
					loopThread.interrupt();
					loopThread.stopped = true;
					loopThread = null;
				}
				loopThread = new PlayLoopThread(this);
				loopThread.start();
			}
			// DAC counters start again on each successful start.
			if (playParams != null) {
				playParams.resetDac();
			}
		}

		return result;
	}

	@Override
	protected final void onBufferEnd() {
		super.onBufferEnd();
		if (playParams != null) {
			playParams.playingBufferEnd();
		}
	}

	public final void startPlay(boolean skipConfirm) {
		// isPrepared is static in BaseVideoView, so clearing it here affects every view until the
		// next prepare.
		isPrepared = false;
		if (BuildSettings.isPPBox()) {
			prepareForDevice();
		}
		if (playParams != null) {
			playParams.stopPlayBack = false;
			Log.i("","devon set stopPlayBack-->"+playParams.stopPlayBack);
			playParams.onUIInitEnd();
		}
		playerClass = V2_0Player.class;
		// Nothing more happens while already playing or without valid params, but the resets above
		// still run in those cases.
		if (isInPlaybackState() || playParams == null || !playParams.isValid())
			return;
		this.playParams.resetDac();
		if (playParams.isPlayFile()) {
			String filePath = playParams.uriString;
			try {
				// A file named ForPlayTest!@# in the played file's directory turns on test mode. A
				// path with no '/', or any other failure here, just leaves it off.
				String path = filePath.substring(0, filePath.lastIndexOf("/"));
				File f = new File(path + "/" + "ForPlayTest!@#");
				if (f.exists()) {
					forPlayTest = true;
				}
			} catch (Exception e) {
			}
			if (isInPlaybackState())
				return;
			if (mediaLoading != null && mediaLoading.getVisibility() != View.VISIBLE)
				mediaLoading.setMessage("");
			boolean useV20Player = true;
			String path = playParams.uriString;
			// Outside isPPBox builds, files always open with V2_0Player. On those builds
			// V2_0Player is used only for an existing file whose video codec name starts with vp6
			// or vp8; every other case goes to openVideo.
			if (BuildSettings.isPPBox()) {
				useV20Player = false;
				File file = new File(path);
				if (file.exists()) {
					MediaInfo baseInfoModel = MeetSDK.getMediaDetailInfo(file);
					if (baseInfoModel != null
							&& baseInfoModel.getVideoName() != null
							&& (baseInfoModel.getVideoName().toLowerCase()
									.startsWith("vp6") || baseInfoModel
									.getVideoName().toLowerCase()
									.startsWith("vp8"))) {

						useV20Player = true;

					} else {
						useV20Player = false;
					}
				}
			}
			if (useV20Player)
				openWithPlayer(playerClass, playParams.uriString);
			else
				openVideo(playParams.uriString);
		} else if (!NetworkUtils.isNetworkConnected(getContext())) {
			if (isInPlaybackState())
				return;
			if (probeThread != null) {
				BasePlayThread thread = probeThread;
			}
		} else if (!skipConfirm && NetworkUtils.isMobileNetwork(getContext())) { 
			// On a mobile network without skipConfirm, playback stops and the activity shows
			// dialog 1, so getContext() must be an Activity here.
			if (isInPlaybackState())
				stopPlayback(true);
			((Activity) getContext()).showDialog(1);
		} else if (playParams.isPlayHttp()) { 
			if (isInPlaybackState())
				return;
			if (mediaLoading != null && mediaLoading.getVisibility() != View.VISIBLE)
				mediaLoading.setMessage("");
			openVideo(playParams.uriString);
		} else if (playParams.isPlayChannel()) {
			if (isInPlaybackState())
				return;
			// A fetch already in flight is left to finish rather than started again.
			if (playInfoThread != null)
				return; 
			if (mediaLoading != null && mediaLoading.getVisibility() != View.VISIBLE)
				mediaLoading.setMessage("");
			playInfoThread = new PlayInfoThread(this, this);
			Log.i("","devon currentGetPlayThread.start()");
			playInfoThread.start();
		}
	}

	@Override
	public final boolean resume() {
		boolean result = super.resume();
		// Loading is hidden only when the base resume succeeded. DLNA then gets key 11 with 3, and
		// progress message 1 is removed before being sent, so only one is queued.
		if (mediaLoading != null && result)
			mediaLoading.hideDelayed();
		if (result && dlnaEnabled) {
			sendDmrCommand(getContext(), 11, 3);
			handler.removeMessages(1);
			handler.sendEmptyMessage(1);
		}
		if (playParams != null) {
			playParams.watchStart();
		}

		return result;
	}

	@Override
	public final void pause() {
		super.pause();
		// Stops the DLNA progress messages and closes the current watch interval for the DAC
		// counters.
		if (dlnaEnabled) {
			sendDmrCommand(getContext(), 11, 2);
			handler.removeMessages(1);
		}

		if (playParams != null) {
			playParams.watchPause();
		}
	}

	@Override
	public final String getTitle() {
		if (playParams != null) {
			// For channel plays with play info, the title is the channel title followed by the
			// video title. The video title is wrapped in the sub-video string when all titles are
			// numeric, and the whole is prefixed by the quality name of ft when there is one.
			if (playParams.isPlayChannel() && playParams.boxPlay != null) {
				ChannelDetailInfo detail = playParams.detailInfo;
				String channel = detail.getTitle();
				String video = detail.getVideoTitleViaId(playParams.videoId);

				if (DeviceInfo.allTitlesNumeric(detail.getVt(), detail.getVideoList()))
					video = getContext().getResources().getString(
							TvPlayerStrings.tv_player_subvideotxt, video);
				String title = channel + (video == null ? "" : video);

				int ft = playParams.ft;
				String ftDefinitionLabel = PlayerMenu.getQualityName(getContext(), (ft));
				if (ftDefinitionLabel != null)
					title = ftDefinitionLabel + title;
				return title;
			}
			// For files, the last path segment of the URI is the title; a URI with no path
			// segments falls through to "".
			if (playParams.isPlayFile()) {
				Uri playUri = Uri.parse(playParams.uriString);
				List<String> list = playUri.getPathSegments();
				if (!list.isEmpty()) {
					return list.get(list.size() - 1);
				}
			} 
		}
		return "";
	}

	@Override
	public final boolean isNotZalneRa2() {
		// Without params this also returns true, so seeking stays allowed in both directions.
		return playParams == null || !playParams.isZalneRa2();
	}

	@Override
	public final boolean canSeekForward() {
		return isNotZalneRa2();
	}

	@Override
	public final boolean canSeekBackward() {
		return isNotZalneRa2();
	}

	@Override
	public final boolean hasNext() {
		return playParams != null ? playParams.canNext() : false;
	}

	@Override
	public final void playNext() {
		if (hasNext() && playParams != null) {
			// The controller, when attached, is reset before the next item's params are installed.
			if(controller!=null){
			controller.reset();
			}
			TVPlayerParams newPlayParams = playParams.clone();
			newPlayParams.playNext();
			setPlayParams(newPlayParams);
		}
	}

	@Override
	protected final void onQuitPlayer() {
		if (playParams != null) {
			playParams.onQuitPlayer();
		}
	}

	@Override
	public final void toggleScaleMode() {
		// Only modes 0 and 1 alternate, and any other value becomes 0; requestLayout asks for a
		// new layout pass using the mode.
		if (scaleMode == 0) {
			scaleMode = 1;
		} else {
			scaleMode = 0;
		}

		requestLayout();
	}

	public final TVPlayerParams getPlayParams() {
		return playParams;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent ev) {

		// On that build, any of the listed key codes opens the show3dmenu activity as a new task,
		// and the key still goes on to the base class.
		if (BuildSettings.isTCL()) {
			int key = ev.getKeyCode();
			if (key == 803 || key == 0x164 || key == 2012 || key == 0x19a
					|| key == 0xce) {
				Intent dialog = new Intent();
				dialog.setAction("android.intent.action.tcl.show3dmenu");
				dialog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(dialog);
			}
		}

		return super.onKeyDown(keyCode, ev);
	}

	@Override
	public boolean onKeyUp(int keyCode, final KeyEvent ev) {

		// D-pad up and down releases are consumed here and never reach the base class.
		if (ev.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
				|| ev.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
			return true;
		}

		return super.onKeyUp(keyCode, ev);
	}

	@Override
	public final int getFt() {
		return playParams.ft;
	}
}
