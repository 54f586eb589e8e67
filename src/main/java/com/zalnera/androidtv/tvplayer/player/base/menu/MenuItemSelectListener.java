/*
 * Tracks whether the selected row is at either end of one page of real rows and re-aligns the
 * selected row under the icon.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemSelectListener implements AdapterView.OnItemSelectedListener {
	
	final VideoListMenu owner;
	
	private int initialPosition = 0;

	MenuItemSelectListener(VideoListMenu videoListMenu) {
		this.owner = videoListMenu;
		this.initialPosition = MenuLayoutHelper.getTopOffset(videoListMenu.context);
	}

	@Override
	public final void onItemSelected(AdapterView<?> listView, View view, int index, long arg3) {
		this.owner.canScrollUp = true;
		this.owner.canScrollDown = true;
		// Example: initialPosition 3 and pageSize 10 block up at row 3 and block down at row 12.
		if (index == this.initialPosition)
			this.owner.canScrollUp = false;
		if (index == this.initialPosition + this.owner.pageSize  - 1)
			this.owner.canScrollDown = false;
		// Any pending scroll is dropped before a new one is queued, so fast selection changes
		// produce one alignment scroll using the latest selection.
		this.owner.secondListScrollHandler.removeMessages(this.owner.secondListScrollMessage);
		this.owner.secondListScrollHandler.sendEmptyMessage(this.owner.secondListScrollMessage);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}

}
