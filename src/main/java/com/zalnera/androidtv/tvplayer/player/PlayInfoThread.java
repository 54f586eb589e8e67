/*
 * Background lookup that works out what to play for a channel and hands the result to the UI
 * thread. It reads the TVPlayerParams from the video view and fills in what is missing: detail
 * info, the episode id, the site id and the PlayInfo. It then picks a bitrate with getFt, builds
 * the final URL and posts PlayUrlRunnable or StartPlayRunnable through runOnUiThread. Failures go
 * through showError, which reports an error code and posts ShowToastRunnable. The cancelled flag
 * is polled between slow steps so a lookup can stop early, and the finally block marks the lookup
 * done on every exit and notifies TVVideoView.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.app.Activity;
import android.content.Context;
import android.ppmedia.MeetSDK;
import android.text.TextUtils;
import android.util.Log;

import com.zalnera.androidtv.tvplayer.TvPlayerStrings;
import com.zalnera.androidtv.tvplayer.common.data.DataManager;
import com.zalnera.androidtv.tvplayer.player.base.DefaultPlayer;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.zalnera.androidtv.tvplayer.player.util.UtilMethod;
import com.zalnera.androidtv.tvplayer.player.util.P2PEngineUtilNew;
import com.zalnera.sdk.MediaSDK;
import com.ixraren.common.data.d.MediaEntry;
import com.ixraren.common.data.epg.detail.DetailItem;
import com.ixraren.common.data.history.HistoryDao;
import com.ixraren.common.data.history.HistoryInfo;
import com.ixraren.common.data.play.PlayXmlHandler;
import com.ixraren.common.data.play.model.PlayInfo;
import com.ixraren.common.data.play.model.PlayObj;
import com.ixraren.common.data.prefs.MediaEntryPrefs;
import com.ixraren.common.data.prefs.PlaySettingPrefs;
import com.ixraren.common.data.virtual.play.PlayRequest;
import com.ixraren.common.data.virtual.play.model.VirPlayObj;

import java.lang.ref.WeakReference;
import java.util.List;

final class PlayInfoThread extends Thread {
    /**
     * Polled at a few points in run so a lookup can stop after slow steps, and set true by the
     * finally block whenever run exits.
     */
    boolean cancelled = false;
    final TVVideoView videoView;
    /**
     * Weak link to the view whose playParams are read and whose context supplies the activity; the
     * posted runnables also read the view through it.
     */
    WeakReference<TVVideoView> viewRef;

    /**
     * The first view is held strongly and supplies the context, history access, DLNA flag and
     * error reporting; the second is held only weakly.
     */
    public PlayInfoThread(TVVideoView tvvideoview, TVVideoView videoview) {
        this.videoView = tvvideoview;
        this.viewRef = new WeakReference<>(videoview);
    }

    /**
     * Bitrate choice: the requested ft, or the saved "bitrate" setting (default 2) when the
     * request is -1. If boxPlay lacks it, a lower ft is tried before a higher one. When both
     * lookups return -1, the unavailable ft is returned unchanged and the caller's checkIfCanPlay
     * decides whether it plays.
     */
    private static int getFt(TVPlayerParams playparams, Context context) {
        Log.i("", "robin getFt ft1-->" + playparams.ft);
        int ft = playparams.ft;
        if (ft == -1) {
            ft = new PlaySettingPrefs(context).getSettingInt("bitrate", 2);
        }
        Log.i("", "robin getFt ft2-->" + ft);
        boolean isExist = playparams.boxPlay.checkFtExist(ft);
        Log.i("", "robin getFt isExist-->" + isExist);
        if (!isExist) {
            int otherFt = playparams.getLowerFt(ft);
            Log.i("", "robin getFt getLowerFt-->" + otherFt);
            if (otherFt == -1) {
                otherFt = playparams.getHigherFt(ft);
                Log.i("", "robin getFt getHigherFt-->" + otherFt);
            }
            if (otherFt != -1) {
                ft = otherFt;
            }
        }
        return ft;
    }

    /**
     * Reports the code through reportPlayDac with 2 as the first argument when params exist, then
     * shows the string resource as a toast on the UI thread. Any exception, such as a cleared weak
     * view, is swallowed, so this error path never throws.
     */
    private void showError(TVPlayerParams playparams, String error, int resid) {
        try {
            Activity activity = (Activity) this.viewRef.get().getContext();
            if (playparams != null) {
                this.videoView.reportPlayDac(2, error);
            }
            activity.runOnUiThread(new ShowToastRunnable(this, activity, resid));
        } catch (Exception e) {
        }
    }

    public final void run() {
        // Kept in a local so the finally block passes the same view to onPlayInfoFinished; it is
        // null if the weak reference was already cleared.
        TVVideoView view = this.viewRef.get();
        try {
            TVPlayerParams tempParams;
            // Phase one makes sure detail info, an episode id and a PlayInfo exist in the params.
            try {
                tempParams = view.playParams;
                ChannelDetailInfo detailInfo = tempParams.detailInfo;
                PlayInfo boxPlay = tempParams.boxPlay;
                String channelId = tempParams.channelId;
                String videoId = tempParams.videoId;
                Log.i("", "robin GetPlayThread channelId:" + channelId + " videoId:"
                        + videoId);
                // The channel-level fill-in runs only when a channel id is given; without one,
                // videoId must already be set.
                if (!TextUtils.isEmpty(channelId)) {
                    // Detail info is fetched only when the params lack it, and a failed fetch
                    // leaves it null; the later steps check for null.
                    if (detailInfo == null) {
                        try {
                            detailInfo = DataManager.createDetailInfo(channelId);
                        } catch (Exception e) {
                        }
                    }
                    // Checked after the possibly slow detail fetch, before anything is written
                    // back into the params.
                    if (this.cancelled) {
                        return;
                    }
                    tempParams.detailInfo = detailInfo;
                    Log.i("", "robin \u83b7\u53d6\u8be6\u60c5\u6210\u529f");
                    // An empty id or one starting with "-1" means no episode was chosen. The
                    // history entry's index for this channel is used first, then the id of the
                    // first item in the detail list, and otherwise the given id stays.
                    if (TextUtils.isEmpty(videoId)
                            || videoId.startsWith("-1")) {
                        String resolvedVideoId;
                        HistoryDao historyDao = new HistoryDao(this.videoView.getContext());
                        HistoryInfo info = historyDao.findByChannelId(tempParams.channelId);
                        if (info != null) {
                            // The stored history index serves as the episode id, in string form.
                            resolvedVideoId = new StringBuilder(String.valueOf(info.index)).toString();
                        } else if (detailInfo == null || detailInfo.getVideoList() == null
                                || detailInfo.getVideoList().size() <= 0
                                || detailInfo.getVideoList().get(0) == null) {
                            resolvedVideoId = videoId;
                        } else {
                            resolvedVideoId = new StringBuilder(String.valueOf(detailInfo
                                    .getVideoList().get(0).getId())).toString();
                        }
                        tempParams.videoId = resolvedVideoId;
                        videoId = resolvedVideoId;
                    }
                }
                // Still no episode id, for example with no channel id and no video id: report code
                // 105 and stop.
                if (TextUtils.isEmpty(videoId)) {
                    showError(tempParams, "105",
                            TvPlayerStrings.tv_player_error_boxplay);
                    return;
                } else if (detailInfo != null && detailInfo.isVirturl()) {
                    String siteId = tempParams.siteId;
                    if (TextUtils.isEmpty(siteId)) {
                        HistoryInfo historyInfo = new HistoryDao(this.videoView.getContext())
                                .findByChannelId(tempParams.channelId);
                        Log.i("", "robin-->" + historyInfo);
                        if (historyInfo != null) {
                            siteId = historyInfo.siteId;
                        }
                    }
                    if (TextUtils.isEmpty(siteId)) {
                        siteId = detailInfo.getCurSiteId();
                    }
                    tempParams.siteId = siteId;
                    String url = detailInfo.getVirEpisodeUrlViaId(siteId, videoId);
                    Log.i("", "robin virUrl-->" + url);
                    // No URL yet for this site and episode: the site's detail is synced so the
                    // second lookup below can find it.
                    if (TextUtils.isEmpty(url)) {
                        Log.i("", "robin aync siteid");
                        detailInfo.syncVirSiteDetailViaId(siteId);
                    }
                    // An episode id missing from the detail list falls back to the first item. An
                    // empty or null list throws here, and the outer catch ends the lookup.
                    List<DetailItem> videoList = detailInfo.getVideoList();
                    boolean isExist = false;
                    for (DetailItem item : videoList) {
                        if (videoId.equals(item.getId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        videoId = videoList.get(0).getId();
                    }
                    tempParams.videoId = videoId;
                    Log.i("", "robin siteId-->" + siteId + " videoId-->"
                            + videoId);
                    // Still no URL for the site and episode after the sync: report code 100.
                    String urlId = detailInfo.getVirEpisodeUrlViaId(siteId, videoId);
                    if (TextUtils.isEmpty(urlId)) {
                        showError(tempParams, "100",
                                TvPlayerStrings.tv_player_error_boxplay);
                        return;
                    }
                    // A PlayInfo already in the params is reused; otherwise one is requested for
                    // this site and URL id.
                    if (tempParams.boxPlay == null) {
                        tempParams.boxPlay = (PlayInfo) new PlayRequest(
                                siteId, urlId)
                                .load();
                    }
                    Log.i("", "robin vir tempParams.boxPlay-->"
                            + tempParams.boxPlay);
                    // A virtual result is unusable when it reports failure, asks for a further
                    // "query" step, or has no play data.
                    if (tempParams.boxPlay instanceof VirPlayObj) {
                        VirPlayObj playObj = (VirPlayObj) tempParams.boxPlay;
                        if (!playObj.getResult() || "query".equals(playObj.getNext())
                                || playObj.getPlay() == null) {
                            showError(tempParams, "100",
                                    TvPlayerStrings.tv_player_error_boxplay);
                            return;
                        }
                    }
                    // The virtual path plays the URL from getVideoUrl directly through
                    // PlayUrlRunnable and returns, skipping phase two; the finally block still
                    // runs.
                    int ft = getFt(tempParams, this.videoView.getContext());
                    Log.i("", "robin vir ft-->" + ft);
                    if (tempParams.boxPlay.checkIfCanPlay(ft)) {
                        tempParams.ft = ft;
                        PlayInfo playInfo = tempParams.boxPlay;
                        String uri = playInfo.getVideoUrl(ft);
                        Activity activity = (Activity) view.getContext();
                        activity.runOnUiThread(new PlayUrlRunnable(this, uri));
                        return;
                    }
                    showError(tempParams, "100",
                            TvPlayerStrings.tv_player_error_boxplay);
                    return;
                } else {
                    PlayInfo loadedBoxPlay;
                    // Regular channels load a PlayInfo by episode id when there is none or the
                    // stored one carries an error, as set by phase two.
                    if (boxPlay == null || !TextUtils.isEmpty(boxPlay.getError())) {
                        long start = System.currentTimeMillis();
                        // DLNA is on when the default media entry exists and is enabled, or when
                        // the view already has dlnaEnabled set; the flag is handed to
                        // PlayXmlHandler.
                        boolean dlnaenabled = false;
                        MediaEntry mediaEntry = new MediaEntryPrefs(
                                this.videoView.getContext())
                                .getDefaultEntry();
                        if (!(mediaEntry == null || dlnaenabled || !mediaEntry.enabled)) {
                            dlnaenabled = true;
                        }
                        if (this.videoView.dlnaEnabled) {
                            dlnaenabled = this.videoView.dlnaEnabled;
                        }
                        PlayXmlHandler handler = new PlayXmlHandler(
                                dlnaenabled);
                        loadedBoxPlay = (PlayInfo) handler.load(videoId);
                        // The load time in ms is stored in playcost before the cancel check, so it
                        // is recorded even for a cancelled lookup.
                        long boxPlayCost = System.currentTimeMillis() - start;
                        tempParams.dacModel.playcost = boxPlayCost;
                        if (this.cancelled) {
                            return;
                        } else if (loadedBoxPlay == null) {
                            showError(tempParams, "105",
                                    TvPlayerStrings.tv_player_error_boxplay);
                            return;
                        } else if (TextUtils.isEmpty(loadedBoxPlay.getError())) {
                            tempParams.boxPlay = loadedBoxPlay;
                            Log.i("", "robin real boxPlay:" + loadedBoxPlay);
                        } else {
                            Log.i("",
                                    "robin !TextUtils.isEmpty(boxPlay.getError())-->"
                                            + loadedBoxPlay.getError());
                            showError(tempParams, loadedBoxPlay.getError(),
                                    TvPlayerStrings.tv_player_error_boxplay);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // Any phase-one exception, such as a null view, an empty video list or a failed
                // request, ends the lookup here with a stack trace and no toast.
                e.printStackTrace();
                return;
            }
            // Phase two is reached only on the non-virtual path, with boxPlay either freshly
            // loaded or reused from the params.
            try {
                Activity activity = (Activity) this.viewRef.get().getContext();
                int ft = getFt(tempParams, activity);
                PlayInfo playInfo = tempParams.boxPlay;
                // Marking the PlayInfo with error 100 makes the next lookup reload it in phase one
                // instead of reusing it.
                if (!playInfo.checkIfCanPlay(ft)) {
                    playInfo.setError("100");
                    showError(tempParams, "100",
                            TvPlayerStrings.tv_player_error_boxplay);
                    return;
                }
                if (!this.cancelled) {
                    tempParams.ft = ft;
                    String videoUrl;
                    // Only video type "3" yields a URL here. Any other type leaves videoUrl null
                    // and ends in error 100 below; type "4" also clears the player class first.
                    if ("3".equals(playInfo.getVt())) {
                        videoUrl = playInfo.getVideoUrl(ft);
                        String playlink;
                        // A playlink is only available from PlayObj; other PlayInfo types get an
                        // empty link.
                        if (playInfo instanceof PlayObj) {
                            playlink = ((PlayObj) playInfo).getPlaylink2(ft);
                        } else {
                            playlink = "";
                        }
                        // When the P2P engine starts, the URL is rebuilt from playlink. Otherwise
                        // the direct URL from getVideoUrl stays, with mode "0" and no SDK.
                        if (UtilMethod.startP2PEngine(activity)) {
                            // The channel id is handed to MediaSDK before the URL is built from
                            // the playlink.
                            if (playInfo instanceof PlayObj) {
                                MediaSDK.setPlayInfo(
                                        ((PlayObj) playInfo).getChannelId(),
                                        "");
                            }
                            // the play mode is fixed to "5"
                            if ("1".equalsIgnoreCase("5")) {
                                videoUrl = String.format("ppvod2:///%s", playlink);
                                TVVideoView.playerClass = DefaultPlayer.class;
                            } else if ("5".equals("5")) {
                                // In mode "5" the URL becomes the HTTP M3U8 form of the playlink,
                                // and playMode and sdkruning keep whatever values the params
                                // already held.
                                MeetSDK.CheckSoftwareDecodeLevel();
                                videoUrl = P2PEngineUtilNew.getHttpM3u8PPVOD2Url(playlink);
                                TVVideoView.playerClass = null;
                            }
                            if ("2".equals("5")) {
                                tempParams.playMode = "2";
                                tempParams.sdkruning = true;
                                videoUrl = P2PEngineUtilNew.getPPVOD2Url(playlink);
                                TVVideoView.playerClass = null;
                            } else if ("3".equals("5")) {
                                tempParams.playMode = "3";
                                tempParams.sdkruning = true;
                                TVVideoView.playerClass = null;
                                videoUrl = P2PEngineUtilNew.getHttpM3u8PPVOD2Url(playlink);
                            } else if ("4".equals("5")) {
                                tempParams.playMode = "4";
                                tempParams.sdkruning = true;
                                TVVideoView.playerClass = null;
                                if (P2PEngineUtilNew.getMediaInfoPPVOD2(playlink) != null) {
                                    videoUrl = P2PEngineUtilNew.getHttpMp4PPVOD2Url(playlink);
                                } else {
                                    tempParams.playMode = "0";
                                    tempParams.sdkruning = false;
                                    TVVideoView.playerClass = null;
                                }
                            } else if ("0".equals("5")) {
                                tempParams.playMode = "0";
                                tempParams.sdkruning = false;
                                TVVideoView.playerClass = null;
                            }
                        } else {
                            tempParams.playMode = "0";
                            tempParams.sdkruning = false;
                            TVVideoView.playerClass = null;
                        }
                    } else {
                        if ("4".equals(playInfo.getVt())) {
                            TVVideoView.playerClass = null;
                        }
                        videoUrl = null;
                    }
                    // The view's playType is updated before the final cancel check, so a cancelled
                    // lookup still sets it.
                    this.viewRef.get().playType = tempParams.playMode;
                    if (!this.cancelled) {
                        if (TextUtils.isEmpty(videoUrl)) {
                            playInfo.setError("100");
                            showError(
                                    tempParams,
                                    "100",
                                    TvPlayerStrings.tv_player_error_boxplay);
                            return;
                        }
                        Log.i("", "robin player url-->" + videoUrl);
                        // StartPlayRunnable plays with whatever player class was set above, while
                        // the virtual path's PlayUrlRunnable always clears it.
                        activity.runOnUiThread(new StartPlayRunnable(this, videoUrl));
                    }
                }
                return;
            } catch (Exception e) {
                // Phase-two failures, including a cleared weak view, end the lookup without a
                // toast.
                return;
            }
        } finally {
            // Runs on every exit, early returns included, so the flag also reads true once the
            // lookup has finished.
            this.cancelled = true;
            TVVideoView.onPlayInfoFinished(view);
        }
    }
}
