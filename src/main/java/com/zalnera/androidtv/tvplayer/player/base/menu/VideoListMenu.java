/*
 * Two-layer episode picker: the first list shows pages of ten episodes as ranges such as 11-20,
 * and the second shows the episode numbers of the chosen page. selectedPosition, pageCount and
 * pageSize are shared state that the adapters and listeners below write and read. VideoPageAdapter
 * sets pageCount, the page listeners set selectedPosition, and VideoNumberAdapter derives pageSize
 * from both. Adapters and listeners are created lazily and then reused.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalnera.androidtv.tvplayer.Dimen;
import com.zalnera.androidtv.tvplayer.Drawable;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;
import com.ixraren.common.data.epg.detail.DetailItem;

import java.util.List;

/**
 * 分集选择的列表菜单.
 */
public final class VideoListMenu extends ListSubMenu {

	/**
	 * Stays null when no source is given; the width methods then size for a one digit count.
	 */
	PlayerMenuContext detailSource = null;
	ChannelDetailInfo channelDetail = null;
	protected List<DetailItem> videoList  = null;
	
	/**
	 * Zero-based page index; both page listeners set it to the list position minus the top
	 * padding.
	 */
	int selectedPosition = 0;//选中的分页位置 0为第一页
	/**
	 * Page count, the episode count divided by 10 and rounded up; VideoPageAdapter.getCount writes
	 * it, so it stays 0 until that adapter has been counted.
	 */
	int pageCount = 0;
	/**
	 * Episodes on the chosen page: 10, except on the last page; VideoNumberAdapter.getCount writes
	 * it.
	 */
	int pageSize = 0;//当前页的节目数
	
	public VideoListMenu(Context context, MenuCallback callback,
	                     View subMenuContainer, PlayerMenuContext source) {
		super(context, callback, subMenuContainer);
		this.detailSource = source;
		if(null != detailSource ){
			channelDetail = detailSource.getDetailInfo();
            videoList = channelDetail.getVideoList();
		}
		adjustLayerWidths();
	}

	@Override
	protected final void applyIcon() {
		if( null != this.iconView ) {
			this.iconView.setImageResource(Drawable.tv_play_menu_choose_blue);
		}
	}

	@Override
	protected final int getOneLayerWidth() {
		if(this.cachedItemWidth > 0){
			return this.cachedItemWidth;
		}
		// A page label is two episode numbers joined by a dash, so its length is 1 + 2 × digits.
		// For example, 123 episodes have 3 digits, which gives textSize × 7, the length of
		// "101-123".
		int textSize = (int)this.context.getResources().getDimension(Dimen.menu_sub_item_text_size);
		int subSize = String.valueOf(null == channelDetail ? 0 : channelDetail.getVideo_list_count()).length();
		this.cachedItemWidth = DensityUtils.dpToPx(this.context, textSize *(1 + subSize * 2));
		// The width is capped at one third of the screen height, and the capped value is what gets
		// cached.
		if(this.cachedItemWidth > MenuLayoutHelper.getScreenHeight(this.context)/3){
			this.cachedItemWidth = MenuLayoutHelper.getScreenHeight(this.context)/3;
		}
		return cachedItemWidth;
	}

	@Override
	protected final int getTwoLayerWidth() {
		// cachedSecondLayerWidth caches the second layer width; 0 means not yet computed.
		if(cachedSecondLayerWidth > 0){
			return cachedSecondLayerWidth;
		}
		int textSize = (int)this.context.getResources().getDimension(Dimen.menu_sub_item_text_size);
		int subSize = String.valueOf(null == channelDetail ? 0 : channelDetail.getVideo_list_count()).length();
		// Leaves room for the episode number plus five text widths; for example, 3 digits give
		// textSize × 8.
		cachedSecondLayerWidth = DensityUtils.dpToPx(this.context, textSize * (subSize + 5));
		return cachedSecondLayerWidth;
	}

	@Override
	protected final BaseAdapter createAdapter() {
		// Each factory builds its object on the first call and returns that same instance
		// afterwards, so adapters and listeners stay bound to this menu.
		if( null == this.adapter ) {
			this.adapter = new VideoPageAdapter(this);
		}
		return this.adapter;
	}


	@Override
	protected final AdapterView.OnItemClickListener createItemClickListener() {
		if( null == this.itemClickListener ) {
			this.itemClickListener = new VideoPageItemClickListener(this);
		}
		return this.itemClickListener;
	}

	@Override
	protected final AdapterView.OnItemSelectedListener createItemSelectListener() {
		if( null == this.itemSelectedListener ) {
			this.itemSelectedListener = new VideoPageItemSelectedListener(this);
		}
		return this.itemSelectedListener;
	}
	
	@Override
	protected final BaseAdapter defaultAdapter() {
		// The second layer uses VideoNumberAdapter for episode numbers, with the generic
		// MenuItemClickListener and MenuItemSelectListener.
		if(null == this.secondListAdapter){
			this.secondListAdapter = new VideoNumberAdapter(this);
		}
		return this.secondListAdapter;
	}


	@Override
	protected final AdapterView.OnItemClickListener defaultItemClickListener() {
		if( null == this.secondListItemClickListener ) {
			this.secondListItemClickListener = new MenuItemClickListener(this);
		}
		return this.secondListItemClickListener;
	}

	@Override
	protected final AdapterView.OnItemSelectedListener defaultItemSelectedListener() {
		if(null == this.secondListItemSelectListener){
			this.secondListItemSelectListener = new MenuItemSelectListener(this);
		}
		return this.secondListItemSelectListener;
	}
	
}
