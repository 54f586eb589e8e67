/*
 * First-list key listener. On key-up of DPAD_RIGHT while the second layer is hidden, it opens that
 * layer. Every other event goes to the owner's handleKey.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.KeyEvent;
import android.view.View;

final class MenuKeyListener implements View.OnKeyListener {
	
	final ListSubMenu owner;

	MenuKeyListener(ListSubMenu listSubMenu) {
		this.owner = listSubMenu;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean handled = true;
		// Right on key-down, or while the second layer is already open, falls through to handleKey
		// instead.
		if ((event.getAction() == KeyEvent.ACTION_UP) 
				&& (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
				&& (owner.secondLayer.getVisibility() != View.VISIBLE)) {
			owner.refreshSecondLayer();
		} else {
			handled = owner.handleKey(keyCode, event);
		}
		return handled;
	}

}
