/*
 * Holds everything one playback needs: what to play (a channel or video id, the detail video list,
 * the scheduling info in boxPlay, the quality ft, or a direct URI) and the statistics gathered in
 * dacModel. The player calls it in step with its own events. Dragging, buffering, watch
 * start/pause and the three stopwatches write timings into dacModel, and some of them read what
 * the others wrote (draggingEndTime, startTime). Moving to another video or quality goes through
 * reset(), which clears boxPlay, playMode, startPos and sdkruning. clone() copies only the play
 * target, not the stopwatches or the statistics.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.zalnera.androidtv.tvplayer.player.statistic.DacModel;
import com.ixraren.common.data.dac.Stopwatch;
import com.ixraren.common.data.epg.detail.DetailItem;
import com.ixraren.common.data.play.model.PlayInfo;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class TVPlayerParams implements Serializable {

    private static final long serialVersionUID = 1L;
    
    public Stopwatch uiInitDacWatch;
    public Stopwatch playStartDacWatch;
    public Stopwatch playToQuitDacWatch;

    public String pt;
    public String channelId; // 直播id
    public String videoId; // 点播id
    public ChannelDetailInfo detailInfo; // 直播、点播列表信息
    public PlayInfo boxPlay; // 调度信息
    public int ft = -1; // 调度用的清晰度,-1默认
    public String uriString; // 播放文件路径、URL,为空则去调度服务器拿
    public String playMode;
    public boolean playFromStart; // 播放点是否从头开始
    public String source;
    public DacModel dacModel = new DacModel();
    public boolean sdkruning;
    public int startPos;
    public String siteId;
    public boolean stopPlayBack;

    /**
     * Set when a drag ends and zeroed when one starts; playingBufferStart uses it to tell whether
     * a stall follows a drag.
     */
    private long draggingEndTime;

    public boolean isPlayChannel() {
        return !TextUtils.isEmpty(channelId) || !TextUtils.isEmpty(videoId);
    }

    public boolean isPlayHttp() {
        return !TextUtils.isEmpty(uriString)
                && (uriString.startsWith("http://") || uriString.startsWith("https://"));
    }

    /**
     * Accepts a file URI or an absolute path such as "/sdcard/a.mp4".
     */
    public boolean isPlayFile() {
        return !TextUtils.isEmpty(uriString)
                && (uriString.startsWith("file:///") || uriString.startsWith("/"));
    }

    /**
     * Returns -1 until boxPlay has been set, and again after reset() clears it.
     */
    public int getHigherFt(int currentFt) {
        return boxPlay == null ? -1 : boxPlay.getHigherFt(currentFt);
    }

    public int getLowerFt(int currentFt) {
        return boxPlay == null ? -1 : boxPlay.getLowerFt(currentFt);
    }

    /**
     * True when at least one source is set: a local file, an http(s) URL or a channel/video id.
     */
    public boolean isValid() {
        return isPlayFile() || isPlayHttp() || isPlayChannel();
    }

    /**
     * True if any of three sources says so; boxPlay is checked first, then the detail vt, then pt.
     */
    public boolean isZalneRa2() {  return ((boxPlay != null && boxPlay.isZalneRa2()) || (detailInfo != null && "4".equals(detailInfo.getVt())) || "4".equals(pt)); }
    public boolean isPPVod()   {  return ((boxPlay != null && boxPlay.isPPVod())   || (detailInfo != null && "3".equals(detailInfo.getVt())) || "3".equals(pt)); }

    /**
     * getVideoIndex returns -1 when nothing matches, so this is false in that case too.
     */
    public boolean canPrev() {
        return getVideoIndex() > 0;
    }

    /**
     * The index must lie in 0..size-2. With 3 videos, index 1 gives true and index 2 (the last)
     * gives false.
     */
    public boolean canNext() {
        if (detailInfo == null || detailInfo.getVideoList() == null)
            return false;

        int index = getVideoIndex();
        return index >= 0 && index < detailInfo.getVideoList().size() - 1;
    }

    /**
     * Only selects the next video by changing videoId; nothing happens at the last item or when
     * videoId is not in the list.
     */
    public void playNext() {
    	if (detailInfo == null || detailInfo.getVideoList() == null)
    		return;

    	int index = getVideoIndex();
    	if (index >= 0 && index < detailInfo.getVideoList().size() - 1) {
    		List<DetailItem> videoList = detailInfo.getVideoList();
    		DetailItem item = videoList.get(index + 1);
    		videoId = item.getId() + "";
    		playFromStart = false;
    		reset();
    	}
    }

    /**
     * An index other than -1 is only returned when detailInfo and its list are non-null, so the
     * get is reached only in that case.
     */
    public DetailItem getVideo() {
        int index = getVideoIndex();
        return index != -1 ? detailInfo.getVideoList().get(index) : null;
    }

    /**
     * Ids are compared as strings (id + ""), and the first match in list order wins.
     */
    public int getVideoIndex() {
        int index = 0;
        if (detailInfo != null && detailInfo.getVideoList() != null && videoId != null) {
            for (DetailItem item : detailInfo.getVideoList()) {
                if (videoId.equals(item.getId() + ""))
                    return index;
                index++;
            }
        }

        return -1;
    }

    /**
     * Clears per-playback state so it is not carried over to the new video or quality.
     */
    private void reset() {
        sdkruning = false;
        boxPlay = null;
        playMode = null;
        startPos = 0;
    }

    public void playFt(int cur_ft) {
        reset();
        ft = cur_ft;
    }

    public void draggingStart() {
        dacModel.draggingCount++;
        dacModel.draggingStartTime = SystemClock.elapsedRealtime();
        draggingEndTime = 0;
    }

    public void draggingEnd() {
        draggingEndTime = SystemClock.elapsedRealtime();
        dacModel.draggingStartTime = 0;
    }

    /**
     * The stall counts as drag-caused if a drag is still in progress or it starts within 500 ms of
     * draggingEnd. For a drag that ended at 10000, a stall at 10400 counts and one at 10600 does
     * not.
     */
    public void playingBufferStart(int pos) {
        dacModel.playingBufferCount++;
        dacModel.playingBufferStartTime = SystemClock.elapsedRealtime();
        if(dacModel.draggingStartTime > 0 || dacModel.playingBufferStartTime < draggingEndTime + 500) {
            dacModel.dragPlayingBuffer = true;
        } else {
            dacModel.dragPlayingBuffer = false;
        }
        // Keeps at most 10 positions, each converted from ms to seconds: 12345 becomes "12.345".
        if(dacModel.blockPositonList != null && dacModel.blockPositonList.size()<10) {
            String position = Float.toString(pos/1000f);
            dacModel.blockPositonList.add(position);
        }
    }

    /**
     * Does nothing unless a start was recorded, so a second end call adds no time.
     */
    public void playingBufferEnd() {
        if (dacModel.playingBufferStartTime != 0) {
            long bufferWait = SystemClock.elapsedRealtime() - dacModel.playingBufferStartTime;
            dacModel.playingBufferStartTime = 0;
            dacModel.playingBufferTime += bufferWait;
            if(dacModel.dragPlayingBuffer) {
                dacModel.draggingBufferTime += bufferWait;
            } else {
                // Only stalls not caused by a drag and longer than 500 ms are counted here.
                if(bufferWait > 500)
                    dacModel.removeDragPlayingBufferCount++;
            }
        }
    }

    /**
     * Each stopwatch is created only if absent, so later calls keep the first start time.
     */
    public void onStart(long startTime) {
        uiInitDacWatch = (uiInitDacWatch == null)? new Stopwatch(startTime) : uiInitDacWatch;
        playStartDacWatch = (playStartDacWatch == null)? new Stopwatch(startTime) : playStartDacWatch;
        playToQuitDacWatch = (playToQuitDacWatch == null)? new Stopwatch(startTime) : playToQuitDacWatch;
    }

    public void onReStart() {
        onStart(SystemClock.elapsedRealtime());
    }

    public void onUIInitEnd() {
        if(uiInitDacWatch != null) {
            uiInitDacWatch.stop(true);
            dacModel.uiInitDuration = uiInitDacWatch.getElapsed();
        }
    }

    public void onPlay(int duration) {
        if (dacModel.startTime > 0) {
            // Whole seconds since resetDac set startTime: 2500 ms gives 2. Zeroing startTime means
            // only the first play after resetDac is measured.
            dacModel.timeBetweenStartAndPlay = (int)((SystemClock.elapsedRealtime() - dacModel.startTime)/1000);
            dacModel.startTime = 0;
        }
    }

    public void onQuitPlayer() {
        if (playToQuitDacWatch != null) {
            playToQuitDacWatch.stop(true);
            dacModel.playToQuitDuration = playToQuitDacWatch.getElapsed();
        }
    }

    public void resetDac() {
        // Starts a new statistics session (new vvid, new startTime) only when none is active.
        if (TextUtils.isEmpty(dacModel.vvid)) {
            dacModel.reset();
            dacModel.vvid = UUID.randomUUID().toString();
            dacModel.startTime = SystemClock.elapsedRealtime();
        }
    }

    public void watchStart() {
        // Ignored while a watch period is already running, so repeated starts don't move its start
        // time.
        if (dacModel.watchStartTime <= 0) {
            dacModel.watchStartTime = SystemClock.elapsedRealtime();
            Log.i("","devuser Start watchTime-->"+dacModel.watchTime);
        }
    }

    public void watchPause() {
        if (dacModel.watchStartTime > 0) {
            // Adds the elapsed part to the running total, so pause/start pairs add up across
            // periods.
            dacModel.watchTime += SystemClock.elapsedRealtime() - dacModel.watchStartTime;
            dacModel.watchStartTime = 0;
            
        }
        Log.i("","devuser Pause watchTime-->"+dacModel.watchTime);
    }

    /**
     * Takes the last path segment, or "" when there is none.
     */
    public String getFileTitle() {
        Uri uri = Uri.parse(uriString);
        String res = uri.getLastPathSegment();
        if (res != null) {
            if (res == null || res.length() <= 0) {
                if (uriString != null) {
                    res = uriString.toString();
                } else {
                    res = "";
                }
            }

            if (res != null) {
                int i = res.lastIndexOf('/');
                // Cuts to the text after the last '/' only when that slash is neither the first
                // nor the last character.
                if (i > 0 && i < res.length() - 1) {
                    res = res.substring(i+1);
                }
            }
        } else {
            res = "";
        }

        return res;
    }

    @Override
    public TVPlayerParams clone() {
        TVPlayerParams params = new TVPlayerParams();
        params.pt = this.pt;
        params.channelId = this.channelId;
        params.videoId = this.videoId;
        params.detailInfo = this.detailInfo;
        params.boxPlay = this.boxPlay;
        params.ft = this.ft;
        params.uriString = this.uriString;
        params.playMode = this.playMode;
        params.playFromStart = this.playFromStart;
        params.source = this.source;
        params.draggingEndTime = this.draggingEndTime;

        params.sdkruning = this.sdkruning;
        params.startPos = this.startPos;
        params.siteId = this.siteId;

        return params;
    }
}
