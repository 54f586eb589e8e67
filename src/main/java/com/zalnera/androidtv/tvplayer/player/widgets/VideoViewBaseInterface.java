/*
 * Provides a no-op popup dismiss listener that subclasses can extend, plus two callback
 * interfaces. One switches picture quality by position and reports the current quality and its
 * BoxPlay; the other switches the video source by name and reports the current one.
 */
package com.zalnera.androidtv.tvplayer.player.widgets;

import android.widget.PopupWindow;

import com.ixraren.common.data.play.model.BoxPlay;

public class VideoViewBaseInterface implements PopupWindow.OnDismissListener {

	@Override
	public void onDismiss() {
	}

	/**
	 * 画质切换接口
	 * 
	 */
	public static interface OnQualityChangeListener {

		public void switchQuality(int position);

		int getCurrentQuality();

		BoxPlay getBoxplay();
	}

	/**
	 * 设置切换信号源接口
	 * 
	 * 
	 */
	public static interface OnVideoSourceChangerListener {

		public void switchVideoSource(String sourceItem);

		String getVideoSource();
	}
}
