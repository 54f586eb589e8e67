/*
 * Tracks the highlighted page: it updates the page index, refreshes visible episode numbers,
 * blocks the up and down keys at the first and last page rows, and schedules a scroll message.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class VideoPageItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final VideoListMenu menu;
	private int startIndex;

	VideoPageItemSelectedListener(VideoListMenu menu) {
		this.menu = menu;
		this.startIndex = MenuLayoutHelper.getTopOffset(this.menu.context);
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position,
			long itemId) {
		this.menu.selectedPosition = position - MenuLayoutHelper.getTopOffset(this.menu.context);
		
		if (this.menu.secondLayer.getVisibility() == View.VISIBLE) {
			this.menu.secondListAdapter.notifyDataSetChanged();
		}
		this.menu.upKeyEnabled = true;
		this.menu.downKeyEnabled = true;
		// With only one page, both checks match and both keys are disabled.
		if (position == this.startIndex) {
			this.menu.upKeyEnabled = false;
		}
		if (position == (startIndex + menu.pageCount -1)) {
			this.menu.downKeyEnabled = false;
		}
		// Pending scroll messages are removed first, so at most one stays queued when the
		// selection moves quickly.
		this.menu.scrollHandler.removeMessages(this.menu.scrollMessage);
		this.menu.scrollHandler.sendEmptyMessage(this.menu.scrollMessage);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {

	}
}
