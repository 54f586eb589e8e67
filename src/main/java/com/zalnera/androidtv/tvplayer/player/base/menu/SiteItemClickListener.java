/*
 * Maps a clicked row to a site id and asks the listener to switch to it.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class SiteItemClickListener implements AdapterView.OnItemClickListener {
	
	final SiteMenu owner;

	SiteItemClickListener(SiteMenu siteMenu) {
		this.owner = siteMenu;
	}

	@Override
	public final void onItemClick(AdapterView<?> v, View view, int index, long arg3) {
		int offset = MenuLayoutHelper.getTopOffset(this.owner.context);
		// The row index minus the top offset gives the list index; for example, row 3 with an
		// offset of 3 is site 0.
		String targetSite = this.owner.sites.get(index - offset).getSiteId();
		// The menu hides only when a listener exists; without one the click is ignored and the
		// menu stays open.
		if (this.owner.siteListener != null) {
			this.owner.siteListener.switchSite(targetSite);
			this.owner.hide();
		}
	}

}
