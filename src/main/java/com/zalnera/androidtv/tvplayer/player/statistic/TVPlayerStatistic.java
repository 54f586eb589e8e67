/*
 * Turns the end of a playback into statistics in two ways. statisticUserWatchData maps a program
 * type to three per-user values keyed by the current user name plus a suffix, adds night and
 * holiday keys from the current hour and stored preference values, and hands the map to
 * WayPreference.putMap. sendDac copies the timing, buffering and seek figures held in a DacModel,
 * plus channel, stream, network, device and login details, into a DacPlayBackInfo and sends it
 * through DacService. sendDac does nothing when the model has no vvid and clears the vvid after
 * sending, so a second call with the same model sends nothing until a new vvid is set.
 */
package com.zalnera.androidtv.tvplayer.player.statistic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zalnera.androidtv.tvplayer.player.base.menu.MenuDimenUtils;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.zalnera.androidtv.tvplayer.player.util.CommonUtils;
import com.zalnera.androidtv.tvplayer.player.util.NetworkUtils;
import com.zalnera.androidtv.tvplayer.player.util.UtilMethod;
import com.ixraren.common.data.dac.DacPlayBackInfo;
import com.ixraren.common.data.dac.DacService;
import com.ixraren.common.data.local.UserInfoFactory;
import com.ixraren.common.data.passport.UserInfo;
import com.ixraren.common.data.play.model.FileItem;
import com.ixraren.common.data.play.model.PlayInfo;
import com.ixraren.common.data.util.DeviceInfo;
import com.ixraren.common.data.utils.LogUtils;
import com.ixraren.common.data.way.WayPreference;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds playback statistics: per-user watch counters kept in preferences, and the playback report
 * sent through DacService.
 */
public class TVPlayerStatistic {

    // 用户动播放时长和播放次数
    private static final int TYPE_FILM = 1; // 电影
    private static final int TYPE_SERIES = 2; // 电视剧
    private static final int TYPE_CARTOON = 3; // 动漫
    private static final int TYPE_VARIETY = 4; // 综艺

    /***
     * 用户动播放数据统计
     *
     * @param context
     * @param te 节目类型
     * @param watching 观看时长
     * @param totalTime 节目总时长
     */
    public static void statisticUserWatchData(Context context, int te, int watching, int totalTime) {
        // Keys are prefixed with the current user name so each user's values are kept apart; e.g.
        // for user "u" and TYPE_SERIES the keys are uctime, ucatime and ucvv.
        Map<String, Integer> map = new HashMap<String, Integer>();
        String prefix = WayPreference.getCurUserName(context);
        switch (te) {
        case TYPE_FILM:
            map.put(prefix + "mtime", watching);
            map.put(prefix + "matime", totalTime);
            map.put(prefix + "mvv", 1);
            break;
        case TYPE_SERIES:
            map.put(prefix + "ctime", watching);
            map.put(prefix + "catime", totalTime);
            map.put(prefix + "cvv", 1);
            break;
        case TYPE_CARTOON:
            map.put(prefix + "dtime", watching);
            map.put(prefix + "datime", totalTime);
            map.put(prefix + "dvv", 1);
            break;
        case TYPE_VARIETY:
            map.put(prefix + "stime", watching);
            map.put(prefix + "satime", totalTime);
            map.put(prefix + "svv", 1);
            break;
        // Any other type adds no type keys; the night and holiday keys below can still be written,
        // and if neither applies an empty map is passed on.
        default:
            break;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // 小时
        SharedPreferences spf = WayPreference.getPreference(context);
        // The night window bounds come from preferences and default to 19 and 8 when absent.
        int nightBeg = spf.getInt("Key_get_prefixnightbeg", 19);
        int nightEnd = spf.getInt("Key_get_prefixnightend", 8);
        // 夜间时段跨越午夜：nightBeg 之后或 nightEnd 之前
        if ((hour >= nightBeg) || (hour <= nightEnd)) {
            // Both ends are inclusive, so with the defaults hours 19 to 23 and 0 to 8 count: hour
            // 8 writes the night key, hour 9 does not. The check only forms a window across
            // midnight while nightBeg exceeds nightEnd by more than one; otherwise every hour
            // matches.
            map.put(prefix + "nightvv", 1);
        }
        // Any positive stored day type marks the play as a holiday view; zero (the default) and
        // negative values do not.
        int dayType = spf.getInt("Key_get_prefixdaytype", 0);
        if (dayType > 0) {
            map.put(prefix + "holidayvv", 1);
        }
        LogUtils.i("", "devlog statisticUserWatchData-->" + map);
        WayPreference.putMap(context, map);
    }

    /**
     * Mutates dacModel: a positive startTime is turned into timeBetweenStartAndPlay and reset, and
     * every send clears vvid.
     */
    public static void sendDac(Context context, DacModel dacModel, ChannelDetailInfo channelDetailInfo, PlayInfo boxPlay,
            String referer, String episode_id, int ft,
            boolean isLive,
            boolean isPlayChannel, boolean isPPTVSdkRunning, int reason, String errorcode, int videoSecond) {

        LogUtils.d("发送DAC_Play", "devlog vvid" + dacModel.vvid);

        // With no vvid nothing is built or sent; because the vvid is nulled after each send, this
        // also blocks a repeat report for the same play.
        if (TextUtils.isEmpty(dacModel.vvid)) {
            return;
        }

        if (dacModel.startTime > 0) { // !=0 第一次started
            // startTime is an elapsedRealtime stamp in milliseconds, and the gap is cut to whole
            // seconds, e.g. 12,500 ms later gives 12. Resetting startTime to 0 stops later reports
            // on the same model from recomputing it, so they resend the first value.
            dacModel.timeBetweenStartAndPlay = (int) ((SystemClock.elapsedRealtime() - dacModel.startTime) / 1000);
            dacModel.startTime = 0;
        }

        DacPlayBackInfo dacPlayBackInfo = new DacPlayBackInfo();
        // Interface type is 3 or 4 depending on the play info flags, checked in that order; with
        // no play info or neither flag it is left unset.
        if (boxPlay != null && boxPlay.isPPVod()) {
            dacPlayBackInfo.setInterfaceType(3);
        } else if (boxPlay != null && boxPlay.isZalneRa2()) {
            dacPlayBackInfo.setInterfaceType(4);
        }
        dacPlayBackInfo.setVvid(dacModel.vvid);

        if (channelDetailInfo != null) {
            dacPlayBackInfo.setChannelType(channelDetailInfo.getType());
        }

        // Virtual channels report f1 as "0" together with the referer and episode id; all others,
        // including a null channel, report "1" and leave f2 and g1 unset.
        if (channelDetailInfo != null && channelDetailInfo.isVirturl()) {
            dacPlayBackInfo.f1 = "0";
            dacPlayBackInfo.f2 = referer;
            dacPlayBackInfo.g1 = episode_id;
        } else {
            dacPlayBackInfo.f1 = "1";
        }

        // An ft of -1 leaves the ft field out, but the file item lookup below still runs with it.
        if (ft != -1) {
            dacPlayBackInfo.setFt(ft + "");
        }

        // Bitrate and file name come from the file item matching ft; when none matches, both stay
        // unset.
        FileItem item = ChannelDetailInfo.getFileItemByFt(ft, boxPlay);
        if (item != null) {
            dacPlayBackInfo.setBitrate(item.getBitrate());
            dacPlayBackInfo.setFileName(item.getRid());
        }

        // videoSecond arrives in milliseconds, e.g. 5,400,000 becomes 5400. Live plays and lengths
        // under one second send no video length.
        int durationTime = videoSecond / 1000;
        if (!isLive) {// ppvod
            if (durationTime > 0)
                dacPlayBackInfo.videoSecond = durationTime + "";
        }

        if (channelDetailInfo != null) {
            dacPlayBackInfo.setChannelId(channelDetailInfo.getVid());
            dacPlayBackInfo.setChannelName(channelDetailInfo.getTitle());
        }
        // Watch, buffer and drag-buffer times are kept in milliseconds in the model and divided
        // down to whole seconds here; the startup, UI-init and playcost figures are passed through
        // as stored.
        dacPlayBackInfo.setVideoviewTime((int) (dacModel.watchTime / 1000));
        dacPlayBackInfo.setViewFrom(dacModel.viewFrom);
        dacPlayBackInfo.setStartuptimeVideoplay(dacModel.timeBetweenStartAndPlay);
        dacPlayBackInfo.uiInitDuration = dacModel.uiInitDuration;
        dacPlayBackInfo.timeBetweenPlayAndStart = dacModel.timeBetweenPlayAndStart;
        dacPlayBackInfo.setTimeJumpVideoUrl((int) dacModel.playcost);
        dacPlayBackInfo.setBufferTime((int) (dacModel.playingBufferTime / 1000));
        dacPlayBackInfo.bufferNum = dacModel.playingBufferCount;
        dacPlayBackInfo.setSeekNum(dacModel.draggingCount);
        dacPlayBackInfo.seekBufferTime = (int) (dacModel.draggingBufferTime / 1000);

        if (isPlayChannel) {
            if (boxPlay != null) {
                // Only channel plays that have play info carry the pw value.
                dacPlayBackInfo.pw = ChannelDetailInfo.getDT_bwt(ft, boxPlay);
            }
        }

        // pk flags whether the SDK is running, and only then is its version read into pd.
        if (!isPPTVSdkRunning) {
            dacPlayBackInfo.pk = "0";
        } else {
            dacPlayBackInfo.pk = "1";
            dacPlayBackInfo.pd = UtilMethod.getPPBpxVersion(context);
        }

        dacPlayBackInfo.q = dacModel.removeDragPlayingBufferCount;

        // Network checks run mobile, then Wi-Fi, then Ethernet, giving "1", "0" and "2"; if none
        // matches, the data type stays unset.
        if (NetworkUtils.isMobileNetwork(context)) {
            dacPlayBackInfo.setDataType("1");
        } else if (NetworkUtils.isWifiNetwork(context)) {
            dacPlayBackInfo.setDataType("0");
        } else if (NetworkUtils.isEthernetNetwork(context)) {
            dacPlayBackInfo.setDataType("2");
        }

        dacPlayBackInfo.screenResolution = MenuDimenUtils.getScreenW(context) + "x" + MenuDimenUtils.getScreenH(context);
        dacPlayBackInfo.pt = "0";

        // Reason 2 is the only stop reason treated as a failure. It sets the URL jump flag to "0",
        // does not set play success, and is the only case that carries the error code.
        if (reason != 2) {
            dacPlayBackInfo.setSucceedVideoPlay(true);
            dacPlayBackInfo.setSucceedJumpVideoUrl("1");
        } else {
            dacPlayBackInfo.setSucceedJumpVideoUrl("0");
        }

        dacPlayBackInfo.playStopReason = reason;
        if (reason == 2) {
            dacPlayBackInfo.errorcode = errorcode;
        }
        dacPlayBackInfo.playerVerCode = CommonUtils.getPlayerVersionCode(context)
                + "";
        dacPlayBackInfo.playToQuitDuration = dacModel.playToQuitDuration;

        // Block positions are joined with "|", e.g. [12, 40, 95] becomes "12|40|95"; the trailing
        // separator is cut, and an empty list gives an empty string.
        StringBuffer sb = new StringBuffer();
        String blockPosition = "";
        int list_blockPosition_size = dacModel.blockPositonList.size();
        for (int i = 0; i < list_blockPosition_size; i++) {
            sb.append(dacModel.blockPositonList.get(i)).append("|");
        }
        if (sb.length() > 1) {
            blockPosition = sb.substring(0, sb.length() - 1);
        }
        dacPlayBackInfo.blockPosition = blockPosition;
        dacPlayBackInfo.mac = DeviceInfo.getDeviceFingerprint() + "|" + NetworkUtils.getMacAddress(context);

        UserInfoFactory userInfoFactory = new UserInfoFactory(context);
        UserInfo logined_userinfo = userInfoFactory.getLoginedUserInfo();
        // d1 encodes login state: 0 with no logged-in user, 2 for a user whose VIP is valid,
        // otherwise 1. d2 holds the username only when someone is logged in.
        if (logined_userinfo == null) {
            dacPlayBackInfo.d1 = Integer.toString(0);
        } else {
            if (logined_userinfo.isVipValid) {
                dacPlayBackInfo.d1 = Integer.toString(2);
            } else {
                dacPlayBackInfo.d1 = Integer.toString(1);
            }
            dacPlayBackInfo.d2 = logined_userinfo.username;
        }

        DacService.create(context).sendRequest(dacPlayBackInfo);

        // 清除
        dacModel.vvid = null;
    }

}
