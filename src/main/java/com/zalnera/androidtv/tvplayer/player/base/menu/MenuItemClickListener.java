/*
 * On a click in the video list, forwards the click to the detail source's click listener and then
 * hides the menu. With no listener the click is ignored and the menu stays open.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final VideoListMenu owner;

	MenuItemClickListener(VideoListMenu videoListMenu) {
		this.owner = videoListMenu;
	}

	@Override
	public final void onItemClick(AdapterView<?> v, View view, int index, long arg3) {
		View.OnClickListener listener = this.owner.detailSource.getClickListener();
		// The forwarded view is the clicked row, so the receiving listener reads its data from
		// that row view.
		if (listener != null) {
			listener.onClick(view);
			this.owner.hide();
		}

	}

}
