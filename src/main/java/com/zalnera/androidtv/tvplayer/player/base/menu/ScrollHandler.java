/*
 * Scrolls the second list so the selected row sits at the same screen height as the menu icon.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {

	int[] iconLocation = new int[2];
	int[] selectedLocation = new int[2];
	
	final ListSubMenu owner;
	
	ScrollHandler(ListSubMenu listSubMenu) {
		this.owner = listSubMenu;
	}

	@Override
	public final void handleMessage(Message msg) {
		owner.iconView.getLocationOnScreen(iconLocation);
		owner.secondList.getSelectedView().getLocationOnScreen(selectedLocation);

		// Example: a selected row at y = 400 and an icon at y = 340 scroll the list by 60 px over
		// 50 ms, moving the row up. A zero difference skips the scroll.
		if (selectedLocation[1] - iconLocation[1] != 0)
			owner.secondList.smoothScrollBy(selectedLocation[1] - iconLocation[1], 50);
		
	}

}
