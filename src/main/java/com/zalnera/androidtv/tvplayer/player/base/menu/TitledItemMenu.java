/*
 * Video list menu whose rows show each video's title. Its first-layer width comes from the first
 * title's length.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;

import com.zalnera.androidtv.tvplayer.R;

/**
 * item with title & number (Playback List Menu)
 */
public final class TitledItemMenu extends BaseVideoListMenu {
	
	public TitledItemMenu(Context ctx, MenuCallback callback, View view, PlayerMenuContext playerMenuContext) {
		super(ctx, callback, view, playerMenuContext);
	}

	@Override
	protected final String getVideoTitle(int index) {
		return this.videoList.get(index).getTitle();
	}

	@Override
	protected final int getOneLayerWidth() {
		if (this.cachedItemWidth > 0)
			return this.cachedItemWidth;
		int fontSize = (int) this.context.getResources().getDimension(R.dimen.menu_sub_item_text_size);
		int maxLength = 15;
		if (this.videoList != null && this.videoList.size() > 0) {
			maxLength = this.getVideoTitle(0).length();
			maxLength = maxLength > 15 ? 15 : maxLength;
		}
		this.cachedItemWidth = (2 + maxLength) * fontSize;
		int threshhold = MenuLayoutHelper.getScreenWidth(this.context) / 2;
		this.cachedItemWidth = this.cachedItemWidth > threshhold ? threshhold : this.cachedItemWidth;
		return this.cachedItemWidth;
	}

}
