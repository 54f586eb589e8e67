/*
 * Site-selection menu over a supplied list of sites. Clicking a site asks the listener to switch
 * to it. Its adapter and listeners are created lazily and cached. The width comes from the longest
 * site title.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalnera.androidtv.tvplayer.R;
import com.zalnera.androidtv.tvplayer.player.listener.PlayerStateListener;
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;
import com.ixraren.common.data.epg.detail.SiteObj;

import java.util.List;

/**
 * menu item for site selection
 */
public final class SiteMenu extends PaddedListSubMenu {
	
	/**
	 * Stored as given; the adapter reads its size once when it is created.
	 */
	List<SiteObj> sites = null;
	PlayerStateListener siteListener = null;

	public SiteMenu(Context ctx, MenuCallback callback, View view, List<SiteObj> sources, PlayerStateListener listener) {
		super(ctx, callback, view);
		this.sites = sources;
		this.siteListener = listener;
		// Called after sites and siteListener are set, because the width and list setup read them.
		this.adjustLayerWidths();
	}

	@Override
	protected final void applyIcon() {
		if (this.iconView != null)
			this.iconView.setImageResource(R.drawable.tv_play_menu_from_blue);
	}

	@Override
	protected final int getOneLayerWidth() {
		if (this.cachedItemWidth > 0)
			return this.cachedItemWidth;
		
		int fontSize = (int) this.context.getResources().getDimension(R.dimen.menu_sub_item_text_size);
		int maxLength = 0;
		if (this.sites != null && this.sites.size() > 0) {
			for (SiteObj site : this.sites)
				maxLength = site.getTitle().length() > maxLength ? site.getTitle().length() : maxLength;
		}
		this.cachedItemWidth = (maxLength + 3) * fontSize;
		this.cachedItemWidth = DensityUtils.dpToPx(this.context, this.cachedItemWidth);
		return this.cachedItemWidth;
	}

	@Override
	protected final BaseAdapter createAdapter() {
		if (this.adapter == null)
			this.adapter = new SiteAdapter(this);
		return this.adapter;
	}

	@Override
	protected final AdapterView.OnItemClickListener createItemClickListener() {
		if (this.itemClickListener == null)
			this.itemClickListener = new SiteItemClickListener(this);
		return this.itemClickListener;
	}

	@Override
	protected final AdapterView.OnItemSelectedListener createItemSelectListener() {
		if (this.itemSelectedListener == null)
			this.itemSelectedListener = new SiteItemSelectListener(this);
		return this.itemSelectedListener;
	}

}
