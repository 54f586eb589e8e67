/*
 * Blocks the up and down keys at the first and last site and re-aligns the selected row through
 * the owner's scroll handler.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class SiteItemSelectListener implements AdapterView.OnItemSelectedListener {
	
	final SiteMenu owner;
	
	private int initialPosition = 0;

	SiteItemSelectListener(SiteMenu siteMenu) {
		this.owner = siteMenu;
		this.initialPosition = MenuLayoutHelper.getTopOffset(this.owner.context);
	}

	@Override
	public final void onItemSelected(AdapterView<?> listView, View view, int index, long arg3) {
		this.owner.upKeyEnabled = true;
		this.owner.downKeyEnabled = true;
		// Example: offset 3 and 5 sites block up at row 3 and down at row 7. With one site both
		// are blocked at row 3.
		if (index == this.initialPosition)
			this.owner.upKeyEnabled = false;
		if (index == this.initialPosition + this.owner.sites.size() - 1)
			this.owner.downKeyEnabled = false;
		// Pending scrolls are removed first, so rapid selection changes queue only one alignment.
		this.owner.scrollHandler.removeMessages(this.owner.scrollMessage);
		this.owner.scrollHandler.sendEmptyMessage(this.owner.scrollMessage);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}

}
