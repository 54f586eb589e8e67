/*
 * Supplies the first-level episode list of a menu from the video list in the client's channel
 * detail. The adapter pads the real rows with blank, disabled rows above and below, sized by
 * MenuDimenUtils, so a list position is the video index plus the top offset. Subclasses supply
 * only each title. A click passes the row view to the client's video click listener and hides the
 * menu, and a selection updates the up/down indicator flags and requeues the list scroll message.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.R;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.ixraren.common.data.epg.detail.DetailItem;
import com.ixraren.common.data.utils.LogUtils;

import java.util.List;

/**
 *
 * @说明 一级目录选集的列表基类
 */
public abstract class OneLayVideoItem extends OneLayItem {

	/** 列表中最多显示多少字符 */
	private static final int LIMIT_CHAR_SIZE = 20;

	/** 字集的client */
	protected SubVideoClient client = null;

	/** 剧集详情信息 */
	protected ChannelDetailInfo channelDetailInfo = null;

	/** 视频列表 */
	protected List<DetailItem> videos = null;
	
	/**
	 * With a null client the detail info and video list stay null, which the adapter treats as an
	 * empty list.
	 */
	public OneLayVideoItem(Context context, Menu control, View rootview, SubVideoClient client) {
		super(context, control, rootview);
		this.client = client;
		if (this.client != null) {
			channelDetailInfo = this.client.getChannelDetailInfo();
			videos = channelDetailInfo.getVideoList();
		}
		// init() runs last so that any override it reaches already sees the client, detail info
		// and video list.
		init();
	}
	
	@Override
	protected void initSubMenuIcon() {
		if (menuIcon != null) {
			menuIcon.setImageResource(R.drawable.tv_play_menu_choose_blue);
		}
	}
	
	@Override
	protected BaseAdapter getFirAdapter() {
		if (firLayAdapter == null) {
			firLayAdapter = new BaseAdapter() {
				private int videoSize = 0; // 视频集数
				private int topOffset = 0; // 集合顶部偏移量
				private int botOffset = 0; // 集合底部偏移量
				{
					// The size is captured once when the adapter is built, so later changes to the
					// list are not reflected. A null list counts as zero videos.
					videoSize = (videos == null) ? 0 : videos.size();
					topOffset = MenuDimenUtils.getListTopOffset(context);
					botOffset = MenuDimenUtils.getListBotOffset(context);
				}
				@Override
				public View getView(int arg0, View arg1, ViewGroup arg2) {
					if (arg1 == null) {
						arg1 = inflateListItemView(context);
					}
					// 设置item内容
					TextView scopeTextView = (TextView) arg1.findViewById(R.id.sub_video_number);
					// Only positions topOffset to topOffset + videoSize - 1 hold videos; with
					// topOffset 2, five videos and botOffset 2 the count is 9, rows 2 to 6 show
					// titles 0 to 4 and rows 0, 1, 7 and 8 stay blank.
					if (arg0 >= topOffset && arg0 < topOffset + videoSize) {
						int actPosition = arg0 - topOffset;
						String videoTitle = getSubVideoTitle(actPosition);
						int length = videoTitle.length();
						// Titles longer than 20 characters are cut to their first 20 and given
						// "...", so at most 23 characters are shown.
						if (length > LIMIT_CHAR_SIZE) {
							videoTitle = new StringBuilder(videoTitle.substring(0, LIMIT_CHAR_SIZE)).append("...").toString();
						}
						scopeTextView.setText(videoTitle);
						// tag记录去掉偏移量后的实际位置
						arg1.setTag(actPosition);
					} else {
						// 偏移区域的item不显示内容
						scopeTextView.setText("");
					}
					
					return arg1;
				}
				
				@Override
				public long getItemId(int position) {
					return 0;
				}
				
				@Override
				public Object getItem(int position) {
					return null;
				}
				
				@Override
				public int getCount() {
					// A null list gives an empty adapter rather than a list of blank offset rows.
					return (videos == null) ? 0 : topOffset + videoSize + botOffset;
				}
				
				@Override
				public boolean isEnabled(int position) {
					// Padding rows are disabled so they cannot be clicked.
					if (position >= topOffset && position < topOffset + videoSize) {
						return true;
					} else {
						return false;
					}
				}
			};
		}
		return firLayAdapter;
	}

	@Override
	protected AdapterView.OnItemClickListener getFirICliListener() {
		if (firItemClickListener == null) {
			firItemClickListener = new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The row view passed on carries the unshifted video index as its tag, set in
					// getView; the menu is hidden only when the client supplies a listener.
					View.OnClickListener listener = client.getVideoClickListener();
					if (listener != null) {
						listener.onClick(view);
						
						// 点击后隐藏菜单
						hide();
					}
				}
			};
		}
		return firItemClickListener;
	}

	@Override
	protected AdapterView.OnItemSelectedListener getFirISelListener() {
		if (firItemSelectedListener == null) {
			firItemSelectedListener = new AdapterView.OnItemSelectedListener() {
				private int topOffset = MenuDimenUtils.getListTopOffset(context);
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					LogUtils.i("michael", "michael first position-->" + (arg2 - MenuDimenUtils.getListTopOffset(context)));
					TextView scopeTextView = (TextView) arg1.findViewById(R.id.sub_video_number);
					LogUtils.i("michael", "michael first sub_video_number-->" + scopeTextView.getText().toString());
					// 更新是否需要显示上下浮标标志
					firUpKeyEnable = true;
					firDownKeyEnable = true;
					// Indicators start enabled; the first real row turns off up and the last turns
					// off down, e.g. with topOffset 2 and five videos, positions 2 and 6.
					if (arg2 == topOffset) {
						firUpKeyEnable = false;
					}
					if (arg2 == topOffset + videos.size() - 1) {
						firDownKeyEnable = false;
						
					}
					// 重新触发列表滚动的handler
					scroFirListHandler.removeMessages(MSG_SCRO_FIRLIST);
					// The pending message is removed just above, so at most one scroll message is
					// queued however fast the selection moves.
					scroFirListHandler.sendEmptyMessage(MSG_SCRO_FIRLIST);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			};
		}
		return firItemSelectedListener;
	}

	// 由子类重写  获取每集剧的标题
	protected abstract String getSubVideoTitle(int position);
}
