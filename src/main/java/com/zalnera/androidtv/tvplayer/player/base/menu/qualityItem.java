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

import java.util.ArrayList;
import java.util.List;

/**
 *  清晰度切换菜单
 */
public class qualityItem extends OneLayItem {

	/** The ft list as given; switchQuality gets an index into it. */
	private List<Integer> ftList = null;
	/** Codes 0 to 4 of ftList, the current one first, so the initial selection is the current one. */
	private List<Integer> qualities = null;
	private VideoViewBaseInterface.OnQualityChangeListener qualChanger = null;

	public qualityItem(Context context, Menu menu, View item, List<Integer> ftList,
			VideoViewBaseInterface.OnQualityChangeListener qualChanger) {
		super(context, menu, item);
		this.ftList = ftList;
		this.qualChanger = qualChanger;

		qualities = new ArrayList<Integer>();
		int curFt = qualChanger != null ? qualChanger.getCurrentQuality() : -1;
		if (ftList != null) {
			for (Integer ft : ftList) {
				// Only codes 0 to 4 have a label (see PopupMenu.getFtStr).
				if (ft != null && ft >= 0 && ft <= 4) {
					if (ft == curFt) {
						qualities.add(0, ft);
					} else {
						qualities.add(ft);
					}
				}
			}
		}

		init();
	}

	@Override
	protected void initSubMenuIcon() {
		if (menuIcon != null)
			menuIcon.setImageResource(R.drawable.tv_play_menu_video_blue);
	}

	@Override
	protected int getFirListWidth() {
		if (firListWidth > 0) {
			return firListWidth;
		}
		// Sized from the BD label, taken as the longest, plus three characters.
		Resources res = context.getResources();
		int scale = (int) res.getDimension(R.dimen.menu_sub_item_text_size);
		int length = res.getString(R.string.player_quality_bd).length();
		firListWidth = DensityUtils.dpToPx(context, (length + 3) * scale);
		return firListWidth;
	}

	@Override
	protected BaseAdapter getFirAdapter() {
		if (firLayAdapter == null) {
			firLayAdapter = new BaseAdapter() {
				// topOffset blank rows, one row per quality, then botOffset blank rows.
				private int contentSize = 0;
				private int topOffset = 0;
				private int botOffset = 0;
				{
					contentSize = qualities.size();
					topOffset = MenuDimenUtils.getListTopOffset(context);
					botOffset = MenuDimenUtils.getListBotOffset(context);
				}

				@Override
				public int getCount() {
					return topOffset + contentSize + botOffset;
				}

				@Override
				public Object getItem(int position) {
					return null;
				}

				@Override
				public long getItemId(int position) {
					return 0;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					if (convertView == null) {
						convertView = inflateListItemView(context);
					}
					TextView textView = (TextView) convertView.findViewById(R.id.sub_video_number);
					if (position < topOffset || position >= topOffset + contentSize) {
						textView.setText("");
					} else {
						textView.setText(PopupMenu.getFtStr(context, qualities.get(position - topOffset)));
					}
					return convertView;
				}

				@Override
				public boolean isEnabled(int position) {
					return position >= topOffset && position < topOffset + contentSize;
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
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					int ft = qualities.get(position - MenuDimenUtils.getListTopOffset(context));
					if (qualChanger != null) {
						// 切换到新选择的清晰度
						qualChanger.switchQuality(ftList.indexOf(ft));
					}
					hide();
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
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					// Block up/down keys at the ends of the list
					firUpKeyEnable = position != topOffset;
					firDownKeyEnable = position != topOffset + qualities.size() - 1;

					scroFirListHandler.removeMessages(MSG_SCRO_FIRLIST);
					scroFirListHandler.sendEmptyMessage(MSG_SCRO_FIRLIST);
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			};
		}
		return firItemSelectedListener;
	}
}
