/*
 * Single-list episode chooser that labels each entry with the video's title. The list width is
 * based on the first title's length, capped at 15 characters, plus two, times the text size, and
 * the width is limited to half the screen width.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;

import com.zalnera.androidtv.tvplayer.R;

public class VarietySubVideoItem extends OneLayVideoItem {
	
	private static final int TEXT_DEFAULT_NUM = 15;
	
	public VarietySubVideoItem(Context context, Menu menu, View item, SubVideoClient videoClient) {
		super(context, menu, item, videoClient);
	}

	@Override
	protected int getFirListWidth() {
		if(firListWidth > 0)
			return firListWidth;
		
		int itemW = (int) context.getResources().getDimension(R.dimen.menu_sub_item_text_size);
		int textNum = TEXT_DEFAULT_NUM;
		if(videos != null && videos.size() > 0) {
			String title = getSubVideoTitle(0);
			// For example, an 8-character title gives 10 * itemW. With no videos, the default of
			// 15 gives 17 * itemW.
			textNum = title.length() > TEXT_DEFAULT_NUM ? TEXT_DEFAULT_NUM : title.length();
		}

		firListWidth = (textNum + 2) * itemW;
		int maxLen = MenuDimenUtils.getScreenW(context) / 2;
		if(firListWidth > maxLen) {
			firListWidth = maxLen;
		}
		
		return firListWidth;
	}

	@Override
	protected String getSubVideoTitle(int position) {
		return videos.get(position).getTitle();
	}

}
