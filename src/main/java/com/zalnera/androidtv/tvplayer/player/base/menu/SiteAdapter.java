/*
 * Adapter for the site list. It pads the sites with blank rows at the top and bottom so real rows
 * can be scrolled to a fixed height. Only real rows are enabled, and they show each site's title.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;

final class SiteAdapter extends BaseAdapter {
	
	final SiteMenu owner;
	
	/**
	 * The counts are captured at construction, so sites must be non-null by then.
	 */
	private int siteCount = 0;
	private int offset = 0;
	private int trailingCount = 0;

	SiteAdapter(SiteMenu siteMenu) {
		this.owner = siteMenu;
		this.siteCount = this.owner.sites.size();
		this.offset = MenuLayoutHelper.getTopOffset(this.owner.context);
		this.trailingCount = MenuLayoutHelper.getBottomOffset(this.owner.context);
	}

	@Override
	public final int getCount() {
		// Example: 3 top rows, 2 sites and 3 bottom rows give 8 rows, with sites at rows 3 and 4.
		return this.offset + this.siteCount + this.trailingCount;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// Recycled views may already carry a title, so each branch below sets the text.
		if (view == null)
			view = this.owner.inflateItemView();
		if (position >= this.offset && position < this.offset + this.siteCount) {
			TextView title = (TextView) view.findViewById(TvPlayerIds.sub_video_number);
			int index = position - this.offset;
			title.setText(this.owner.sites.get(index).getTitle());
		} else {
			TextView title = (TextView) view.findViewById(TvPlayerIds.sub_video_number);
			// Padding rows are blanked so a recycled row never shows a stale title.
			title.setText("");
		}
		return view;
	}

	@Override
	public final boolean isEnabled(int position) {
		return position >= this.offset && position < this.offset + this.siteCount;
	}

}
