/*
 * Turns a click on a page row into the zero-based page index and shows the second layer if it is
 * hidden.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

/**
 * 第一层菜单的点击监听器.
 */
final class VideoPageItemClickListener implements AdapterView.OnItemClickListener {
	final VideoListMenu menu;

	VideoPageItemClickListener(VideoListMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
		this.menu.selectedPosition = position - MenuLayoutHelper.getTopOffset(this.menu.context);

		// When the second layer is already visible, the selected listener has already refreshed
		// it.
		if(this.menu.secondLayer.getVisibility() != View.VISIBLE) {
			this.menu.refreshSecondLayer();
		}
	}
}
