/*
 * Builds a two-column episode chooser for a series. The first list shows ranges of ten episodes,
 * and the second list shows the episode numbers inside the chosen range. Picking an episode passes
 * the clicked row, tagged with its zero-based index, to the client's video click listener and then
 * hides the menu. The adapters and listeners share curScopeIndex, firContentSize and
 * secContentSize. Each adapter's getCount recomputes its size, and getView and isEnabled then read
 * that size, so the first list's count must be known before the second list can size its last
 * range.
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
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;
import com.ixraren.common.data.epg.detail.DetailItem;

import java.util.List;

/**
 * 电视剧视图
 *
 */
public class SeriesSubVideoItem extends TwoLayItem {

    /**
     * Number of episodes per range. It is used both to split the total into ranges and to turn a
     * range index plus a row into an episode number.
     */
    private static final int DEFAULT_SCOPE_SIZE = 10;
	private SubVideoClient client = null;

	private ChannelDetailInfo channelDetailInfo = null;
	protected List<DetailItem> videos = null;

	/**
	 * Zero-based index of the range picked in the first list. It is set by both first-list
	 * listeners and read by the second adapter.
	 */
	private int curScopeIndex = 0;
	private int firContentSize = 0;
	private int secContentSize = 0;

	public SeriesSubVideoItem(Context c, Menu m, View item, SubVideoClient videoClient) {
		super(c, m, item);

		this.client = videoClient;
		// With no client, channelDetailInfo and videos stay null, and both adapters then report a
		// count of 0.
		if(client != null) {
			this.channelDetailInfo = client.getChannelDetailInfo();
			this.videos = channelDetailInfo.getVideoList();
		}

		// videos and channelDetailInfo are assigned before init, so they are in place for anything
		// init triggers.
		init();
	}
	
	@Override
	protected int getFirListWidth() {
		if(firListWidth > 0)
			return firListWidth;
		
		int itemW = (int) context.getResources().getDimension(R.dimen.menu_sub_item_text_size);
		// The width follows the digit count of the total, since the widest label is two numbers
		// joined by a dash. For example, 125 episodes gives 3 digits and (3*2+1)*itemW, which is
		// then converted through dpToPx.
		int textNum = String.valueOf(channelDetailInfo.getVideo_list_count()).length();
		firListWidth = DensityUtils.dpToPx(context, (textNum * 2 + 1) * itemW);

        // The computed width is capped at a third of the value returned by getScreenH.
        if(firListWidth > MenuDimenUtils.getScreenH(context) / 3) {
			firListWidth = MenuDimenUtils.getScreenH(context) / 3;
		}
		
		return firListWidth;
	}
	
	@Override
	protected BaseAdapter getFirAdapter() {

		if(firLayAdapter == null) {
			firLayAdapter = new BaseAdapter() {

				private int topOffset = 0, botOffset = 0;
				
				{
					topOffset = MenuDimenUtils.getListTopOffset(context);
					botOffset = MenuDimenUtils.getListBotOffset(context);
				}
				
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					
					if(convertView == null) {
						convertView = inflateListItemView(context);
					}

					TextView scopeTextView = (TextView) convertView.findViewById(R.id.sub_video_number);
					// Rows before topOffset and from topOffset+firContentSize on are blank
					// padding, so real ranges start at row topOffset.
					if(position < topOffset || position >= (topOffset + firContentSize)) {
						scopeTextView.setText("");
					} else {
						String scopeText;
						int scopeIndex = position - topOffset;
						
						// Labels for 25 episodes are "01-10", "11-20" and "21-25", because the
						// last range ends at the real total. A single range of 7 episodes reads
						// "1-7".
						if(scopeIndex == 0) {
							if(scopeIndex + 1 == firContentSize) {
								scopeText = "1-" + channelDetailInfo.getVideo_list_count();
							} else {
								scopeText = "01-" + (scopeIndex + 1) * DEFAULT_SCOPE_SIZE;
							}
						} else {
							if(scopeIndex + 1 == firContentSize) {
								scopeText = (scopeIndex * DEFAULT_SCOPE_SIZE + 1) + "-" + channelDetailInfo.getVideo_list_count();
							} else {
								scopeText = (scopeIndex * DEFAULT_SCOPE_SIZE + 1) + "-" + ((scopeIndex + 1) * DEFAULT_SCOPE_SIZE);
							}								
						}
						scopeTextView.setText(scopeText);
					}
					
					return convertView;
				}
				
				@Override
				public long getItemId(int arg0) {
					return 0;
				}
				
				@Override
				public Object getItem(int arg0) {
					return null;
				}
				
				@Override
				public int getCount() {
					if(videos == null) {
						return 0;
					}
					int videoCount = channelDetailInfo.getVideo_list_count();
					// Ceiling division of the episode count by 10. For example, 25 gives 3 ranges,
					// 30 gives 3, and 0 gives 0, which leaves only padding rows.
					firContentSize = videoCount % DEFAULT_SCOPE_SIZE > 0 ? videoCount / DEFAULT_SCOPE_SIZE + 1 : videoCount / DEFAULT_SCOPE_SIZE;
					return videos == null ? 0 : (topOffset + firContentSize + botOffset);
				}
				
				@Override
				public boolean isEnabled(int position) {
					// Only content rows can be selected or clicked, so focus cannot land on
					// padding.
					return position >= topOffset && position < (topOffset + firContentSize);
				}
			};
		}
		return firLayAdapter;
	}

	@Override
	protected AdapterView.OnItemClickListener getFirICliListener() {
		if(firItemClickListener == null) {
			firItemClickListener = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// Turns the list position into a range index by removing the leading padding
					// rows.
					curScopeIndex = arg2 - MenuDimenUtils.getListTopOffset(context);
					// The second list is only shown here. When it is already visible, the
					// selection listener keeps it in sync.
					if(secLayView.getVisibility() != View.VISIBLE) {
						// show and focus into secondary layout view
						showSecLayAndFocus();
					}
				}
			};
		}
		return firItemClickListener;
	}

	@Override
	protected AdapterView.OnItemSelectedListener getFirISelListener() {
		if(firItemSelectedListener == null) {
			firItemSelectedListener = new AdapterView.OnItemSelectedListener() {

				private int topOffset = 0;
				{
					topOffset = MenuDimenUtils.getListTopOffset(context);
				}
				
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					
					curScopeIndex = arg2 - MenuDimenUtils.getListTopOffset(context);
					// Refreshing the visible second list makes its getCount and getView rebuild
					// for the newly selected range.
					if(secLayView.getVisibility() == View.VISIBLE) {
						secLayAdapter.notifyDataSetChanged();
					}
					
					firUpKeyEnable = true;
					firDownKeyEnable = true;
					// Up is disabled on the first range and down on the last, so the parent key
					// handling can stop movement into padding rows.
					if(arg2 == topOffset)
						firUpKeyEnable = false;
					if(arg2 == (topOffset + firContentSize - 1))
						firDownKeyEnable = false;

					// Pending scroll requests are dropped first, so fast selection changes lead to
					// a single alignment pass.
					scroFirListHandler.removeMessages(MSG_SCRO_FIRLIST);
					scroFirListHandler.sendEmptyMessage(MSG_SCRO_FIRLIST);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {}
			};
		}
		return firItemSelectedListener;
	}

	@Override
	protected int getSecListWidth() {
		if(secListWidth > 0)
			return secListWidth;
		
		int itemW = (int) context.getResources().getDimension(R.dimen.menu_sub_item_text_size);
		int textNum = String.valueOf(channelDetailInfo.getVideo_list_count()).length();
		// The width allows room for the episode number plus five more characters of label text.
		secListWidth = DensityUtils.dpToPx(context, (textNum + 5) * itemW);
		
		return secListWidth;
	}
	
    @Override
    protected BaseAdapter getSecAdapter() {

        if(secLayAdapter == null) {
            secLayAdapter = new BaseAdapter() {

                private int topOffset = 0, botOffset = 0;

                {
                    topOffset = MenuDimenUtils.getListTopOffset(context);
                    botOffset = MenuDimenUtils.getListBotOffset(context);
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    if(convertView == null) {
                        convertView = inflateListItemView(context);
                    }

                    TextView numTextView = (TextView) convertView.findViewById(R.id.sub_video_number);
                    if(position < topOffset || position >= (topOffset + secContentSize)) {
                        numTextView.setText("");
                    } else {
                        int rowIndex = position - topOffset;
                        // Episode number = range index * 10 + row + 1. For example, range 1 and
                        // row 3 give episode 14.
                        int number = curScopeIndex * DEFAULT_SCOPE_SIZE + rowIndex + 1;
                        String numStr = context.getResources().getString(R.string.tv_player_subvideotxt, number);

                        numTextView.setText(numStr);
						// The zero-based episode index is stored on the row view. The client's
						// click listener reads it back with getTag to choose the video.
						convertView.setTag(number - 1);
                    }

                    return convertView;

                }

                @Override
                public long getItemId(int arg0) {
                    return 0;
                }

                @Override
                public Object getItem(int arg0) {
                    return null;
                }

                @Override
                public int getCount() {
					if(videos == null) {
						return 0;
					}
					// Every range except the last holds 10 episodes. The last one holds the
					// remainder, so with 25 episodes and range 2 this gives 25 - 20 = 5.
					if(curScopeIndex < firContentSize - 1) {
						secContentSize = DEFAULT_SCOPE_SIZE;
					} else {
						secContentSize = channelDetailInfo.getVideo_list_count() - curScopeIndex * DEFAULT_SCOPE_SIZE;
					}
                    return videos == null ? 0 : topOffset + secContentSize + botOffset;
                }

                @Override
                public boolean isEnabled(int position) {
                    return position >= topOffset && position < topOffset + secContentSize;
                }
            };
        }
        return secLayAdapter;
    }

	@Override
	protected AdapterView.OnItemClickListener getSecICliListener() {
		if(secItemClickListener == null) {
			secItemClickListener = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

					// The menu hides only when a click listener exists, so a null listener leaves
					// the menu open and does nothing.
					View.OnClickListener videoClickListener = client.getVideoClickListener();
					if(videoClickListener != null) {
						videoClickListener.onClick(arg1);
						hide();
					}
				}
			};
		}
		
		return secItemClickListener;
	}

	@Override
	protected AdapterView.OnItemSelectedListener getSecISelListener() {
		if(secItemSelectedListener == null) {
			secItemSelectedListener = new AdapterView.OnItemSelectedListener() {

				private int topOffset = 0;
				{
					topOffset = MenuDimenUtils.getListTopOffset(context);
				}
				
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					
					secUpKeyEnable = true;
					secDownKeyEnable = true;
					// Same edge rule as in the first list: up and down are blocked on the first
					// and last real episode rows.
					if(arg2 == topOffset)
						secUpKeyEnable = false;
					if(arg2 == (topOffset + secContentSize - 1))
						secDownKeyEnable = false;

					scroSecListHandler.removeMessages(MSG_SCRO_SECLIST);
					scroSecListHandler.sendEmptyMessage(MSG_SCRO_SECLIST);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {}
			};
		}
		
		return secItemSelectedListener;
	}
	
	@Override
	protected void initSubMenuIcon() {
		if(menuIcon != null) {
			menuIcon.setImageResource(R.drawable.tv_play_menu_choose_blue);
		}
	}

}
