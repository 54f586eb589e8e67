/*
 * Maps a clicked row back to a quality, asks the listener to switch to it and hides the menu.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class QualityItemClickListener implements AdapterView.OnItemClickListener {
	
	final QualityMenu owner;

	QualityItemClickListener(QualityMenu qualityMenu) {
		this.owner = qualityMenu;
	}

	@Override
	public final void onItemClick(AdapterView<?> v, View view, int index, long arg3) {
		int offset = MenuLayoutHelper.getTopOffset(this.owner.context);
		// Subtracting the top offset turns a row into a list index; for example, row 4 with an
		// offset of 3 is quality 1. Padding rows are disabled in the adapter, so the index stays
		// in range.
		int targetQuality = this.owner.qualities.get(index - offset);
		if (this.owner.qualityListener != null)
			this.owner.qualityListener.switchFt(targetQuality);
		// The menu hides even when no listener is set.
		this.owner.hide();
	}

}
