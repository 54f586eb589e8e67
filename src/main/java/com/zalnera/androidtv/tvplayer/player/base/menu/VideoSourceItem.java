/*
 * Builds a one-level popup menu that lists the video sources by title and lets the user switch the
 * player to one of them. The list adapter adds blank, disabled rows above and below the real
 * entries, so every list position has the top offset subtracted before it indexes siteObjs.
 * Clicking a real row passes that source's site id to the switch listener and hides the menu.
 * Selecting a row updates the inherited page-up and page-down key flags and posts a scroll
 * message. The width, adapter and listeners are each built on first request and then cached in
 * inherited fields.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.R;
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;
import com.zalnera.androidtv.tvplayer.player.widgets.VideoViewBaseInterface;
import com.ixraren.common.data.epg.detail.SiteObj;

import java.util.List;

/**
 *  视频源切换菜单
 */
public class VideoSourceItem extends OneLayItem{
	
	/**
	 * Sources in display order; the adapter reads the size once when it is first built, so later
	 * changes to this list do not change the row count.
	 */
	private List<SiteObj> siteObjs;
	/**
	 * May be null, in which case a click neither switches the source nor hides the menu.
	 */
	private VideoViewBaseInterface.OnVideoSourceChangerListener sourceListener = null;
	
	public VideoSourceItem(Context context, Menu menu, View item, List<SiteObj> siteObjs,
			VideoViewBaseInterface.OnVideoSourceChangerListener sourceListener){
		super(context,menu,item);
		this.siteObjs = siteObjs;
		this.sourceListener = sourceListener;
		
		init();
	}
	
	@Override
	protected void initSubMenuIcon(){
		if(menuIcon != null)
			menuIcon.setImageResource(R.drawable.tv_play_menu_from_blue);       
	}
	
	@Override
	protected int getFirListWidth(){
		// Computed once and cached; zero or less means the width has not been worked out yet.
		if(firListWidth > 0){
			return firListWidth;
		}
		else {
			// 获取视频源信息，得到最长的标题长度
			Resources res = context.getResources();
			// getDimension returns pixels, truncated here, and the product below is then handed to
			// dpToPx as a dp count.
			int scale = (int)res.getDimension(R.dimen.menu_sub_item_text_size);
			int length = 0;
			// A null or empty list leaves length at 0, so the width covers only the three padding
			// characters.
			if(siteObjs != null && siteObjs.size()>0){
				for(SiteObj site : siteObjs){
					if(site.getTitle().length()>length)
						length = site.getTitle().length();
				}
			}
			// Width grows with the longest title plus three characters of padding, e.g. a
			// 5-character title at text size 20 gives dpToPx(160).
			firListWidth = DensityUtils.dpToPx(context, (length+3)*scale);
		    return firListWidth;
		}
	}
	
	@Override
	protected BaseAdapter getFirAdapter(){
		if(firLayAdapter == null){
			firLayAdapter = new BaseAdapter(){
				private int contentSize = 0;// 实际有效数字总数
				private int topOffset = 0;
				private int botOffset = 0;
				{
					// Row counts are captured once, when the adapter is first built.
					contentSize = siteObjs.size();
					topOffset = MenuDimenUtils.getListTopOffset(context);
					botOffset = MenuDimenUtils.getListBotOffset(context);
				}
				
				@Override
				public int getCount() {
					// Padding rows plus real rows, e.g. a top offset of 2, three sources and a
					// bottom offset of 2 give 7 rows.
					return 0 + contentSize + topOffset + botOffset;
				}
				@Override
				public Object getItem(int arg0) {
					return null;
				}
				@Override
				public long getItemId(int arg0) {
					return 0;
				}
				
				@Override
				public View getView(int position, View convertView, ViewGroup view) {
					if(convertView == null){
						convertView = inflateListItemView(context);
					}
					// 顶部或底部的多余行，不予显示
					if(position < topOffset || position >= topOffset + contentSize){
						TextView textView = (TextView)convertView.findViewById(R.id.sub_video_number);
						textView.setText("");
					}else{
						TextView textView = (TextView)convertView.findViewById(R.id.sub_video_number);
						// Maps a list row to a source index, e.g. with a top offset of 2, position
						// 3 shows siteObjs[1].
						int actualPosition = position - topOffset;
						String textStr = siteObjs.get(actualPosition).getTitle();
						textView.setText(textStr);
					}
					return convertView;
				}
				
				@Override
				public boolean isEnabled(int position){
					// Padding rows are reported as disabled, so the list treats them as not
					// clickable.
					if(position < topOffset || position >= topOffset + contentSize){
						return false;
					}
					return true;
				}
			};
		}
		return firLayAdapter;
	}
	
	@Override
	protected AdapterView.OnItemClickListener getFirICliListener(){
		if(firItemClickListener == null){
		    firItemClickListener = new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int toPosition, long id) {
					// Reads the top offset again rather than using the adapter's copy, and applies
					// the same row-to-index mapping as getView.
					String siteId = siteObjs.get(toPosition - MenuDimenUtils.getListTopOffset(context)).getSiteId();
					if(sourceListener != null){
						// 切换到新选择的视频源
						sourceListener.switchVideoSource(siteId);
						// The menu closes only after a switch has been requested.
						hide();
					}
				}
			};
		}
		return firItemClickListener;
	}
	
	@Override
	protected AdapterView.OnItemSelectedListener getFirISelListener(){
		if(firItemSelectedListener == null){
			firItemSelectedListener = new AdapterView.OnItemSelectedListener() {
				// Offset captured once, when this listener is first created.
				private int topOffset = MenuDimenUtils.getListTopOffset(context);
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int position, long id) {
			       // 翻页键开启
			       firUpKeyEnable = true;
			       firDownKeyEnable = true;
			       // 翻上页键禁止
			       if(position == topOffset){
			    	   firUpKeyEnable = false;
			       }
			       // 翻下页键禁止
			       if(position == topOffset + siteObjs.size() - 1){
			    	   firDownKeyEnable = false;
			       }
			       
			       // 通知列表滚动
			       scroFirListHandler.removeMessages(MSG_SCRO_FIRLIST);
			       scroFirListHandler.sendEmptyMessage(MSG_SCRO_FIRLIST);
				}
				
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			};
		}
		return firItemSelectedListener;
	}
	
}
