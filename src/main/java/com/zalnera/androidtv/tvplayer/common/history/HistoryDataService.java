/*
 * Turns a channel and the item being played into a saved history record. The static saveHistory
 * wraps the given context in a service, calls addToHistoryRecord, then notifies a content URI.
 * addToHistoryRecord derives a subtitle, wraps everything in a HistoryData, copies selected fields
 * into a HistoryChannelInfo and hands it to VodHistoryFactory. The instance context serves both
 * the string resources and the factory.
 */
package com.zalnera.androidtv.tvplayer.common.history;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalnera.androidtv.tvplayer.R;
import com.zalnera.androidtv.tvplayer.common.data.HistoryData;
import com.zalnera.androidtv.tvplayer.player.base.menu.MenuJudgeUtils;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.ixraren.common.data.db.history.HistoryChannelInfo;
import com.ixraren.common.data.db.history.VodHistoryFactory;
import com.ixraren.common.data.epg.detail.DetailItem;
import com.ixraren.common.data.util.DeviceInfo;

import java.util.List;

/**
 * @ClassName: HistoryDataService
 * @Description: 播放历史记录服务
 */
public class HistoryDataService {
	private Context mContext = null;

	public final static String TYPE_FILM = "1";
	/**
	 * Compared with the channel type to pick the variety subtitle format.
	 */
	public final static String TYPE_VARIETY = "4";

	public HistoryDataService(Context context) {
		try {
			mContext = context;
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Does nothing when either the channel or the item is null. Any exception is swallowed, so the
	 * caller gets no signal of failure, and the change notification below is skipped as well.
	 */
	public static void saveHistory(Context context, ChannelDetailInfo channelDetInfo, DetailItem video, long playPostion, long duration, int index) {
		if (channelDetInfo != null && video != null) {
			HistoryDataService historyDataService = new HistoryDataService(context);
			try {
				historyDataService.addToHistoryRecord(channelDetInfo, video, playPostion, "", 0, false);
				context.getContentResolver().notifyChange(Uri.parse("content://com.zalnera.androidtv.widget.HistoryWatchProvider"), null);
			} catch (Exception e) {
			}
		}
	}

	/***
	 * 
	 * @Title: addToHistoryRecord
	 * @Description: 记录播放历史信息
	 * @param channelDetInfo
	 *            频道信息
	 * @param playPosition
	 *            播放位置
	 * @param videoURL
	 *            播放链接
	 */
	public void addToHistoryRecord(ChannelDetailInfo channelDetInfo,
			DetailItem videoInfo, long playPosition, String videoURL, int index, boolean isDownload)
			throws Exception {
		String videoSubTitle = "";
		// The subtitle stays empty unless MenuJudgeUtils reports that this channel needs a
		// sub-video choice.
		if (MenuJudgeUtils.ifNeedSelecSubVideo(channelDetInfo)) {
			String title = videoInfo.getTitle();
			if (DeviceInfo.allTitlesNumeric(channelDetInfo.getVt(), channelDetInfo.getVideoList())) {
				List<DetailItem> videoList = channelDetInfo.getVideoList();
				int size = videoList.size();
				int i = 0;
				// 查找当前节目在剧集列表中的位置
				for (i = 0; i < size; i++) {
					if (TextUtils.equals(videoInfo.getId(), videoList.get(i).getId())) {
						break;
					}
				}
				videoSubTitle = mContext.getResources().getString(R.string.play_subvideo_title, String.valueOf(i+1));
			} else if(TYPE_VARIETY.equals(channelDetInfo.getType())){
				// Takes the title text before the first '-'; a title with no '-' uses the whole
				// title.
				int dashIndex = title.indexOf('-');
				// Example: the title "Show-Guest" gives "Show" as the format argument.
				videoSubTitle = mContext.getResources().getString(R.string.play_subvariety_title, dashIndex >= 0 ? title.substring(0, dashIndex) : title);
			} else {
				// Titles that are not all numeric and channels that are not variety keep the full
				// item title.
				videoSubTitle = title;
			}
		}
		HistoryData historyData = new HistoryData(channelDetInfo,
				videoInfo, playPosition, videoURL, videoSubTitle, isDownload);
		HistoryChannelInfo historyInfo = new HistoryChannelInfo();
		historyInfo.channelid = historyData.getChannelInfo().getVid();
		historyInfo.title = historyData.getChannelInfo().getTitle();
		historyInfo.imgurl = historyData.getChannelInfo().getImgurl();
		historyInfo.sloturl = historyData.getChannelInfo().getSloturl();
		historyInfo.siteid = historyData.getChannelInfo().getCurSiteId();
		// Integer.parseInt throws NumberFormatException for a non-numeric item id, which leaves
		// this method before anything is saved.
		historyInfo.vid = Integer.parseInt(historyData.getVideoInfo().getId());
		historyInfo.subtitle = historyData.getVideoSubTitle();
		historyInfo.playposition = historyData.getPlayPosition();
		historyInfo.ctime = 0;
		new VodHistoryFactory(mContext)
		.saveHistory(historyInfo);
	}

	/**
	 * Same as the six-argument form with isDownload false.
	 */
	public void addToHistoryRecord(ChannelDetailInfo channeDetlInfo,
			DetailItem videoInfo, long playPosition, String videoURL, int index)
					throws Exception {
		addToHistoryRecord(channeDetlInfo, videoInfo, playPosition, videoURL,
				index, false);
	}
}
