/*
 * Quality-selection menu. It filters the source qualities to the range 0 to 4 and puts the
 * currently playing one first. Its adapter, click listener and selection listener are created
 * lazily and cached. The width is computed once from a text size and the length of one resource
 * string.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalnera.androidtv.tvplayer.R;
import com.zalnera.androidtv.tvplayer.player.listener.PlayerEventListener;
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * menu item for quality selection
 */
public final class QualityMenu extends PaddedListSubMenu {
	
	/**
	 * Listed order is display order, and the current quality is at index 0 when present.
	 */
	List<Integer> qualities = null;
	
	PlayerEventListener qualityListener = null;

	public QualityMenu(Context ctx, MenuCallback callback, View view, List<Integer> sources, PlayerEventListener listener) {
		super(ctx, callback, view);
		this.qualityListener = listener;
		this.qualities = new ArrayList<Integer>();
		// The listener must be non-null, since its current quality is read here.
		int currentQuality = this.qualityListener.getFt();
		for (Integer candidate : sources) {
			int quality = candidate.intValue();
			// Values outside 0 to 4 are dropped, and duplicates are kept.
			if (quality >= 0 && quality <= 4) {
				// Example: sources [1, 2, 3] with current quality 2 give [2, 1, 3].
				if (currentQuality == quality)
					this.qualities.add(0, quality);
				else
					this.qualities.add(quality);
			}
		}
		// Called after qualities is filled, because list setup builds the adapter from it.
		this.adjustLayerWidths();
	}

	@Override
	protected final void applyIcon() {
		if (this.iconView != null)
			this.iconView.setImageResource(R.drawable.tv_play_menu_video_blue);
	}

	@Override
	protected final int getOneLayerWidth() {
		if (this.cachedItemWidth > 0)
			return this.cachedItemWidth;
		
		Resources res = this.context.getResources();
		int fontSize = (int) res.getDimension(R.dimen.menu_sub_item_text_size);
		int maxLength = res.getString(R.string.player_quality_bd).length();
		this.cachedItemWidth = (maxLength + 3) * fontSize;
		this.cachedItemWidth = DensityUtils.dpToPx(this.context, this.cachedItemWidth);
		return this.cachedItemWidth;
	}

	@Override
	protected final BaseAdapter createAdapter() {
		if (this.adapter == null)
			this.adapter = new QualityAdapter(this);
		return this.adapter;
	}

	@Override
	protected final AdapterView.OnItemClickListener createItemClickListener() {
		if (this.itemClickListener == null)
			this.itemClickListener = new QualityItemClickListener(this);
		return this.itemClickListener;
	}

	@Override
	protected final AdapterView.OnItemSelectedListener createItemSelectListener() {
		if (this.itemSelectedListener == null)
			this.itemSelectedListener = new MenuFirstItemSelectListener(this);
		return this.itemSelectedListener;
	}

}
