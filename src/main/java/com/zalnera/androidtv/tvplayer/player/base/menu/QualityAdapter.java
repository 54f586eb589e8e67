/*
 * Adapter for the quality list. It pads the qualities with blank rows at the top and bottom so
 * real rows can be scrolled to a fixed height. Only real rows are enabled, and their text comes
 * from the owner's quality list.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;

final class QualityAdapter extends BaseAdapter {
	
	final QualityMenu owner;
	
	/**
	 * The counts are read once at construction, so later changes to the owner's list are not
	 * reflected.
	 */
	private int qualityCount = 0;
	private int offset = 0;
	private int trailingCount = 0;

	QualityAdapter(QualityMenu qualityMenu) {
		this.owner = qualityMenu;
		this.qualityCount = this.owner.qualities.size();
		this.offset = MenuLayoutHelper.getTopOffset(this.owner.context);
		this.trailingCount = MenuLayoutHelper.getBottomOffset(this.owner.context);
	}

	@Override
	public final int getCount() {
		// Example: 3 top padding rows, 4 qualities and 3 bottom rows give 10 rows, of which rows 3
		// to 6 show qualities.
		return this.offset + this.qualityCount + this.trailingCount;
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
		// Recycled views are reused, so each branch below must set the text.
		if (view == null)
			view = this.owner.inflateItemView();
		if (position >= this.offset && position < this.offset + this.qualityCount) {
			TextView title = (TextView) view.findViewById(TvPlayerIds.sub_video_number);
			int index = position - this.offset;
			title.setText(PlayerMenu.getQualityName(this.owner.context, this.owner.qualities.get(index)));
		} else {
			TextView title = (TextView) view.findViewById(TvPlayerIds.sub_video_number);
			title.setText("");
		}
		return view;
	}

	@Override
	public final boolean isEnabled(int position) {
		return position >= this.offset && position < this.offset + this.qualityCount;
	}

}
