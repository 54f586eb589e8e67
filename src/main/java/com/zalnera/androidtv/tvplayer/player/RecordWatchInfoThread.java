/*
 * Runs one end-of-watch update on its own thread, using values captured at construction. It saves
 * history only for PPVod content, then, whenever params exist, calls watchPause and reports watch
 * time and duration to TVPlayerStatistic.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.content.Context;

import com.zalnera.androidtv.tvplayer.common.history.HistoryDataService;
import com.zalnera.androidtv.tvplayer.player.statistic.TVPlayerStatistic;
import com.ixraren.common.data.utils.LogUtils;

public class  RecordWatchInfoThread extends Thread {
	private Context c;
	private TVPlayerParams params;
	private long duration;
	private long curPos;
	
	public RecordWatchInfoThread(Context context, TVPlayerParams playerParams, long duration, long curPos){
		c = context;
		params = playerParams;
		this.duration = duration;
		this.curPos = curPos;
	}
	
	public void run(){
		super.run();
		if (params != null && params.isPPVod())
			HistoryDataService.saveHistory(c, params.detailInfo, params.getVideo(), curPos, duration, 0);
		if (params != null){
			params.watchPause();
			LogUtils.i("", "michael params.dacModel.watchTime-->"+params.dacModel.watchTime+"  getDuration()-->"+duration);
			// Each value is cast to int, then divided by 1000, e.g. 125400 becomes 125; a
			// non-numeric channel type makes Integer.valueOf throw here.
			TVPlayerStatistic.statisticUserWatchData(c, Integer.valueOf(params.detailInfo.getType()), (int) params.dacModel.watchTime / 1000, (int)duration / 1000);
		}
	};

};
