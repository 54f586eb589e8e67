/*
 * Runnable that hides a BottomMovieListFragment's root layout, then signals the shared
 * ImageLoadHolder handler with message 0 while the fragment is attached to an activity.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;

import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;

final class HideMovieListTask implements Runnable {
	final BottomMovieListFragment fragment;

	HideMovieListTask(BottomMovieListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.rootLayout.setVisibility(View.GONE);
		
		// getActivity() returns null once the fragment is detached.
		if ((PlayFrameActivity) fragment.getActivity() != null) {
			if(ImageLoadHolder.messageHandler!=null){
				ImageLoadHolder.messageHandler.sendEmptyMessage(0);
			}
		}
	}
}
