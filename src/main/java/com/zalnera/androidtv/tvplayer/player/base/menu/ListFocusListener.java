/*
 * On any focus change of the second list, in either direction, sets the owner's
 * secondListLastKeyCode to -1, so no up or down press stays recorded across a focus change.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;

final class ListFocusListener implements View.OnFocusChangeListener {
	
	private int initialPosition = 0;
	
	final ListSubMenu owner;

	ListFocusListener(ListSubMenu listSubMenu) {
		this.owner = listSubMenu;
		this.initialPosition = MenuLayoutHelper.getTopOffset(this.owner.context);
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		owner.secondListLastKeyCode = -1;
	}

}
