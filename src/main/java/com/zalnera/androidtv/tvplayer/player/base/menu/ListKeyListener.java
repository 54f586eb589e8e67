/*
 * Key listener for the second list. It records the latest up or down key code, swallows up or down
 * at the ends of the list, and passes every other key to the owner's handleKeyEvent.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.KeyEvent;
import android.view.View;

final class ListKeyListener implements View.OnKeyListener {
	
	final ListSubMenu owner;

	ListKeyListener(ListSubMenu listSubMenu) {
		this.owner = listSubMenu;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			owner.secondListLastKeyCode = keyCode;
			// Returning true here consumes the key, so the list cannot move past its first or last
			// real row. The canScroll flags are set by the item-selected listener.
			if ((keyCode == KeyEvent.KEYCODE_DPAD_UP && owner.canScrollUp == false)
					|| (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && owner.canScrollDown == false) )
				return true;
		}
		return owner.handleKeyEvent(keyCode, event);
	}

}
