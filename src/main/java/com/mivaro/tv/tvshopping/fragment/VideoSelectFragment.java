/*
 * Episode-selection overlay for PlayFrameActivity: a gallery plus arrow and background views that
 * all start hidden. A ControlsHideHandler bound to this fragment receives message 1, sent 10 ms
 * after the view is built, and message 2, the 10-second hide timer. onDestroyView removes both so
 * neither fires after the views are gone. Static helpers let other classes show the arrows,
 * restart the timer, close the overlay or play the chosen entry through the hosting activity.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.playback.PlayerController;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.VideoSelectGalleryView;

/**
 * 选集列表
 */
public class VideoSelectFragment extends BaseFragment {

	private RelativeLayout rootLayout;
	RelativeLayout bgLayout;
	ImageView leftArrow, rightArrow;
	VideoSelectGalleryView galleryView;

	Handler handler = new ControlsHideHandler(this);

	public VideoSelectFragment() {
	}

	final void hideArrows() {
		ViewHelper.setVisibility(bgLayout, View.INVISIBLE);
		ViewHelper.setVisibility(leftArrow, View.INVISIBLE);
		ViewHelper.setVisibility(rightArrow, View.INVISIBLE);
	}

	/** 10秒后再次隐藏 */
	static void restartHideTimer(VideoSelectFragment fragment) {
		// Removing the pending message first keeps at most one timer queued, so each call moves
		// the hide to 10 seconds from now.
		fragment.handler.removeMessages(2);
		fragment.handler.sendEmptyMessageDelayed(2, 10000L);
	}

	static void showArrows(VideoSelectFragment fragment) {
		ViewHelper.setVisibility(fragment.bgLayout, View.VISIBLE);
		ViewHelper.setVisibility(fragment.leftArrow, View.VISIBLE);
		ViewHelper.setVisibility(fragment.rightArrow, View.VISIBLE);
	}

	/**
	 * The host must be a PlayFrameActivity; any other host fails the cast.
	 */
	static void closeSelection(VideoSelectFragment fragment) {
		((PlayFrameActivity) fragment.getActivity()).hideVideoSelect();
	}

	/**
	 * Stores the gallery's real position in AppState.index and resets the player before asking the
	 * activity to play, so the new index is in place when playback is requested.
	 */
	static void playSelection(VideoSelectFragment fragment) {
		AppState.index = fragment.galleryView.getRealPosition();
		PlayerController.resetPlayer();
		((PlayFrameActivity) fragment.getActivity()).playSelectedVideo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_video_select,
				container, false);
		rootLayout = (RelativeLayout) rootView.findViewById(R.id.root);
		ViewHelper.setScaledSize(Integer.MIN_VALUE,
				Integer.MIN_VALUE, rootLayout);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, Integer.MIN_VALUE,
				Integer.MIN_VALUE, rootLayout);

		bgLayout = (RelativeLayout) rootView.findViewById(R.id.bg);
		ViewHelper.setScaledSize(Integer.MIN_VALUE, 480, bgLayout);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, Integer.MIN_VALUE,
				Integer.MIN_VALUE, bgLayout);
		bgLayout.setBackgroundResource(R.drawable.bg_video_select);

		leftArrow = (ImageView) rootView.findViewById(R.id.left);
		ViewHelper.setScaledSize(32, 48, leftArrow);
		ViewHelper.setScaledMargins(5, Integer.MIN_VALUE, 896,
				Integer.MIN_VALUE, leftArrow);
		leftArrow.setBackgroundResource(R.drawable.left);

		rightArrow = (ImageView) rootView.findViewById(R.id.right);
		ViewHelper.setScaledSize(32, 48, rightArrow);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 5,
				Integer.MIN_VALUE, Integer.MIN_VALUE, rightArrow);
		rightArrow.setBackgroundResource(R.drawable.right);

		// Background and arrows start hidden; showArrows makes them visible again.
		hideArrows();

		galleryView = (VideoSelectGalleryView) rootView
				.findViewById(R.id.content);
		ViewHelper.setScaledSize(Integer.MIN_VALUE,
				Integer.MIN_VALUE, galleryView);
		ViewHelper.setScaledMargins(40, 40, 780, Integer.MIN_VALUE,
				galleryView);
		ViewHelper.setVisibility(galleryView, View.INVISIBLE);

		galleryView.initGallery();
		galleryView.setNavigationListener(new GalleryItemListener(this));

		// Message 1 is posted only after the view hierarchy exists, and onDestroyView cancels it.
		handler.sendEmptyMessageDelayed(1, 10);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (handler != null) {
			handler.removeMessages(1);
			handler.removeMessages(2);
		}
	}
}
