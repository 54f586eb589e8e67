/*
 * Reacts to page changes of a four-page ViewPager where page 0 is the video and pages 1 to 3 show
 * detail, parameters and comments. Each selection changes views owned by the PlayFrameActivity
 * passed in, restyles the four tab buttons so only the selected one is enlarged, rewrites the key
 * hint text and records a statistics event with the device id. Playback is driven through the
 * activity's onStateChanged, keyed on the static PlayerController.videoView.
 */
package com.mivaro.tv.tvshopping.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.playback.DeviceInfo;
import com.mivaro.tv.tvshopping.playback.PlayerController;
import com.mivaro.tv.tvshopping.utils.StatEvents;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

/**
 * 全屏页面切换
 */
final class PlayActivityPageListener implements ViewPager.OnPageChangeListener {
	/**
	 * Its view fields are used without null checks, so they must be bound before the first page
	 * change arrives.
	 */
	final PlayFrameActivity activity;

	PlayActivityPageListener(PlayFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int index) {
		Log.i("CheckWay", "index = " + index);

		// Indexes other than 0 to 3 match no case and leave every view unchanged.
		switch (index) {

		// 视频页
		case 0:
			// The title is hidden on the video page and made visible on each of the other three
			// pages.
			activity.fullScreenTitle.setVisibility(View.GONE);
			// 播放视频
			if (PlayerController.videoView != null)
			{
				// Sends true whenever a video view exists, without checking whether it is already
				// playing.
				activity.onStateChanged(true);
			}
			// Gives focus to the static productPager, so key input on the video page goes to the
			// pager.
			ViewHelper.requestFocusView(PlayFrameActivity.productPager);
			StatEvents.trackFullPlay(activity, DeviceInfo.getDeviceId());
			break;

		// 详情
		case 1:
			// 停片
			if (PlayerController.videoView != null && PlayerController.videoView.isPlaying())
			{
				// Only a playing video is stopped; a paused or missing one is left alone, so false
				// is not sent for a video that is not running.
				activity.onStateChanged(false);
			}
			// The two down tip images are hidden only on this page; pages 2 and 3 leave them as
			// the previous page set them.
			activity.downTipImage.setVisibility(View.GONE);
			activity.singleDownTipImage.setVisibility(View.GONE);
			activity.fullScreenTitle.setVisibility(View.VISIBLE);
			// 视频
			activity.videoButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.videoButton);
			ViewHelper.setScaledTextSize(36.0F, activity.videoButton);
			activity.videoButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			// 详情
			activity.detailButton.setBackgroundResource(R.drawable.button_big_circle);
			// 按钮大小
			ViewHelper.setScaledSize(108,108, activity.detailButton);
			ViewHelper.setScaledTextSize(40.0F, activity.detailButton);
			activity.detailButton.setTextColor(activity.getResources().getColor(R.color.white));
			// 参数
			activity.paramButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.paramButton);
			ViewHelper.setScaledTextSize(36.0F, activity.paramButton);
			activity.paramButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			// 评论
			activity.commentButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.commentButton);
			ViewHelper.setScaledTextSize(36.0F, activity.commentButton);
			activity.commentButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			// The hint is first_word_tip, second_word_tip and the page's own tip joined with two
			// spaces; only the last part differs per page.
			activity.tipText.setText(activity.getResources().getText(R.string.first_word_tip) + "  "
					+ activity.getResources().getText(R.string.second_word_tip) + "  "
					+ activity.getResources().getText(R.string.detail_tip));
			StatEvents.trackDetail(activity, DeviceInfo.getDeviceId());
			break;

		// 参数
		case 2:
			// Unlike page 1, this page neither stops the video nor hides the down tips, so both
			// keep the state left by the previous page.
			activity.fullScreenTitle.setVisibility(View.VISIBLE);
			// 视频
			activity.videoButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.videoButton);
			ViewHelper.setScaledTextSize(36.0F, activity.videoButton);
			activity.videoButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			// 详情
			activity.detailButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.detailButton);
			ViewHelper.setScaledTextSize(36.0F, activity.detailButton);
			activity.detailButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			// 参数
			activity.paramButton.setBackgroundResource(R.drawable.button_big_circle);
			// 按钮大小
			ViewHelper.setScaledSize(108,108, activity.paramButton);
			ViewHelper.setScaledTextSize(40.0F, activity.paramButton);
			activity.paramButton.setTextColor(activity.getResources().getColor(R.color.white));
			// 评论
			activity.commentButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.commentButton);
			ViewHelper.setScaledTextSize(36.0F, activity.commentButton);
			activity.commentButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			activity.tipText.setText(activity.getResources().getText(R.string.first_word_tip) + "  "
					+ activity.getResources().getText(R.string.second_word_tip) + "  "
					+ activity.getResources().getText(R.string.param_tip));
			StatEvents.trackParams(activity, DeviceInfo.getDeviceId());
			break;

		// 评论
		case 3:
			// Same steps as page 2, except commentButton is the enlarged tab and the comment hint
			// and comment event are used.
			activity.fullScreenTitle.setVisibility(View.VISIBLE);
			// 视频
			activity.videoButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.videoButton);
			ViewHelper.setScaledTextSize(36.0F, activity.videoButton);
			activity.videoButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			// 详情
			activity.detailButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.detailButton);
			ViewHelper.setScaledTextSize(36.0F, activity.detailButton);
			activity.detailButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			// 参数
			activity.paramButton.setBackgroundResource(R.drawable.button_small_circle);
			// 按钮大小
			ViewHelper.setScaledSize(90,90, activity.paramButton);
			ViewHelper.setScaledTextSize(36.0F, activity.paramButton);
			activity.paramButton.setTextColor(activity.getResources().getColor(R.color.play_frame_color));
			// 评论
			activity.commentButton.setBackgroundResource(R.drawable.button_big_circle);
			// 按钮大小
			ViewHelper.setScaledSize(108,108, activity.commentButton);
			ViewHelper.setScaledTextSize(40.0F, activity.commentButton);
			activity.commentButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.tipText.setText(activity.getResources().getText(R.string.first_word_tip) + "  "
					+ activity.getResources().getText(R.string.second_word_tip) + "  "
					+ activity.getResources().getText(R.string.comment_tip));
			StatEvents.trackComment(activity, DeviceInfo.getDeviceId());
			break;
		}
	}

	/**
	 * Scroll progress and scroll state are ignored; all work happens once a page is selected.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset,
									 int positionOffsetPixels) {

	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {

	}
}
