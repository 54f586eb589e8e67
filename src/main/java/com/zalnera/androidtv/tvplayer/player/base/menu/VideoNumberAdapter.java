/*
 * Lists the episode numbers of the chosen page for the second layer, with blank, disabled padding
 * rows at the top and bottom. getCount writes menu.pageSize, and getView and isEnabled then read
 * it, so rows only match the current page after getCount has run.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.TvPlayerStrings;

final class VideoNumberAdapter extends BaseAdapter {
	final VideoListMenu menu;
	private int startIndex = 0;
	private int endIndex = 0;

	VideoNumberAdapter(VideoListMenu listMenu) {
		this.menu = listMenu;
		this.startIndex = MenuLayoutHelper.getTopOffset(menu.context);
		this.endIndex = MenuLayoutHelper.getBottomOffset(menu.context);
	}

	@Override
	public final int getCount() {
		// Pages before the last hold 10 episodes and the last holds the rest. For example, 23
		// episodes on page index 2 of 3 give 23 - 20 = 3. While pageCount is still 0, the else
		// branch yields the whole count.
		if (menu.selectedPosition < menu.pageCount-1) {
			menu.pageSize = 10;
		} else {
			menu.pageSize = menu.channelDetail.getVideo_list_count() - menu.selectedPosition*10;
		}
		return null != this.menu.videoList ? (this.startIndex + menu.pageSize + this.endIndex) : 0;
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		if (view == null ) {
			view = this.menu.inflateItemView();
		}

		TextView subvideoView = (TextView) view.findViewById(TvPlayerIds.sub_video_number);
		
		if (position >= this.startIndex && position < this.startIndex + menu.pageSize) {
			// Maps the row to a one-based episode number. For example, with top padding 2, row 4
			// on page index 1 gives 4 - 2 + 10 + 1 = 13, and the tag holds the zero-based index
			// 12.
			int number = position - this.startIndex + menu.selectedPosition * 10 + 1;
			String text = this.menu.context.getResources().getString(TvPlayerStrings.tv_player_subvideotxt, number);
			subvideoView.setText(text);
			view.setTag(number-1);
		} else {
			subvideoView.setText("");
		}
		return view;
	}

	@Override
	public final boolean isEnabled(int position) {
		return position >= this.startIndex && position < this.startIndex+menu.pageSize;
	}
}
