/*
 * Lists page ranges for the first layer between blank, disabled padding rows, and sets
 * menu.pageCount as a side effect of getCount.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;

final class VideoPageAdapter extends BaseAdapter {
	final VideoListMenu menu;
	private int startIndex = 0;
	private int endIndex = 0;

	VideoPageAdapter(VideoListMenu menu) {
		this.menu = menu;
		this.startIndex = MenuLayoutHelper.getTopOffset(menu.context);
		this.endIndex = MenuLayoutHelper.getBottomOffset(menu.context);
	}

	@Override
	public final int getCount() {
		int count = menu.channelDetail.getVideo_list_count();
		// Divides by 10 and rounds up: 23 episodes give 3 pages, 20 give 2, and 0 give 0.
		menu.pageCount = count%10>0 ? count/10+1 : count/10;
		return null != this.menu.videoList ? (this.startIndex + this.menu.pageCount + this.endIndex) : 0;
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
		if (view == null) {
			view = this.menu.inflateItemView();
		}
		TextView numberTextView = (TextView) view.findViewById(TvPlayerIds.sub_video_number);
		
		if(position>=this.startIndex && position<this.startIndex+menu.pageCount){
			int pos = position - this.startIndex;
			String text = "";
			// For 23 episodes the labels read 01-10, 11-20 and 21-23; a single page of 7 reads
			// 1-7, with no leading zero.
			if(pos == 0){
				if(pos +1 == menu.pageCount){
					text = "1-"+menu.channelDetail.getVideo_list_count();
				}else{
					text = "01-"+(pos+1)*10;
				}
			}else if(pos +1 == menu.pageCount){
				text = (pos*10+1)+ "-" +menu.channelDetail.getVideo_list_count();
			}else{
				text = (pos*10+1)+ "-" +(pos+1)*10;
			}
			numberTextView.setText(text);
		}else{
			numberTextView.setText("");
		}
		return view;
	}

	@Override
	public final boolean isEnabled(int position) {
		// Only real page rows are enabled, so padding rows cannot be chosen.
		return position >= this.startIndex && position < this.startIndex+menu.pageCount;
	}
}
