/*
 * One-layer submenu that lists the player's two screen modes, 0 and 1, and switches the player as
 * soon as a row is selected. The constructor orders the modes with the current one first and
 * builds the label map, and only then calls init(). That order is needed because init() reaches
 * getFirListWidth and getFirAdapter, which read both. The adapter pads the real rows with blank,
 * disabled rows above and below. The selection listener maps a row back to a mode, applies it,
 * updates OneLayItem's up/down key limits and queues a scroll that aligns the row with the icon;
 * clicking a row just closes the menu.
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
import com.zalnera.androidtv.tvplayer.player.base.PlayerControl;
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;
import com.zalnera.androidtv.tvplayer.player.util.UMengUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FullScreenItem extends OneLayItem {
    private List<Integer> screenType = null;
    private HashMap<Integer, String> screenInfo = null;
    private PlayerControl plaControl = null;
    
    public FullScreenItem(Context context, Menu menu, View menuItem, PlayerControl plaControl) {
        super(context, menu, menuItem);
        this.plaControl = plaControl;
        
        screenType = new ArrayList<Integer>() {{
            add(0);
            add(1);
        }};
        // Puts the current mode first so it lands on the row selected by initFirList. E.g. with
        // current mode 1, index 1 is removed and reinserted at 0, giving [1, 0]; a mode not in the
        // list leaves [0, 1] unchanged.
        int size = screenType.size();
        int curType = this.plaControl.getScreenMode();
        // Move the current screen type to the top of the list
        for (int i = 0; i < size; i++) {
            if (curType == screenType.get(i)) {
                screenType.remove(i);
                screenType.add(0, curType);
                break;
            }
        }
        
        final Resources resource = context.getResources();
        screenInfo = new HashMap<Integer, String>() {{
            put(0, resource.getString(R.string.tv_player_menu_fullscreen_with_space));
            put(1, resource.getString(R.string.tv_player_menu_crop2_with_space));
        }};
        
        init();
    }
    
    @Override
    protected void initSubMenuIcon() {
        if (menuIcon != null) {
            menuIcon.setImageResource(R.drawable.tv_play_menu_ping_blue);
        }
    }
    
    @Override
    protected int getFirListWidth() {
        // The width is computed once and cached in firListWidth; later calls return it unchanged.
        if (firListWidth > 0) {
            return firListWidth;
        }
        
        int textSize = (int) context.getResources().getDimension(R.dimen.menu_sub_item_text_size);
        // Only the label of mode 1 is measured, and its length in characters stands in for its
        // width.
        int avgChar = String.valueOf(screenInfo.get(1)).length();

        // Estimated width: twice the label length of type 1, plus one, times the text size. E.g. a
        // 4-character label at size 20 gives 9 * 20 = 180, which is then converted by dpToPx.
        int textNum = avgChar * 2 + 1;
        
        firListWidth = DensityUtils.dpToPx(context, textNum * textSize);
        return firListWidth;
    }

    @Override
    protected BaseAdapter getFirAdapter() {
        if (null == firLayAdapter) {
            // Created once and reused, so the row count is fixed from screenType.size() at the
            // first call.
            firLayAdapter = new BaseAdapter() {
                private int contentSize = 0;
                private int topOffset = 0;
                private int botOffset = 0;
                
                {
                    contentSize = screenType.size();
                    topOffset = MenuDimenUtils.getListTopOffset(context);
                    botOffset = MenuDimenUtils.getListBotOffset(context);
                }

                @Override
                public int getCount() {
                    // Padding rows let the first and last real rows scroll to the icon line. E.g.
                    // topOffset 7, two modes and botOffset 12 give 21 rows, of which only rows 7
                    // and 8 show labels.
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
                    if (null == convertView) {
                        convertView = inflateListItemView(context);
                    }
                    // Recycled views are reused for both real and padding rows, so padding rows
                    // must clear the text explicitly.
                    if (position >= topOffset && position < topOffset + contentSize) {
                        TextView text = (TextView) convertView.findViewById(R.id.sub_video_number);
                        text.setText(screenInfo.get(screenType.get(position - topOffset)));
                    } else {
                        TextView text = (TextView) convertView.findViewById(R.id.sub_video_number);
                        text.setText("");
                    }
                    return convertView;
                }

                @Override
                public boolean isEnabled(int position) {
                    // Padding rows are disabled so they cannot be clicked and key navigation skips
                    // them.
                    return (position >= topOffset && position < topOffset + contentSize);
                }
                
            };
        }
        return firLayAdapter;
    }
    
    @Override
    protected AdapterView.OnItemClickListener getFirICliListener() {
        if (null == firItemClickListener) {
            firItemClickListener = new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selection has already applied the mode, so a click only closes the submenu.
                    hide();
                }

            };
        }
        return firItemClickListener;
    }
    
    @Override
    protected AdapterView.OnItemSelectedListener getFirISelListener() {
        if (null == firItemSelectedListener) {
            firItemSelectedListener = new AdapterView.OnItemSelectedListener() {
                // Read once when the listener is created; it must match the adapter's topOffset
                // for the row-to-mode mapping to hold.
                private int topOffset = MenuDimenUtils.getListTopOffset(context);
                
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Row position minus the padding count gives the index into screenType; e.g.
                    // row 8 with topOffset 7 is screenType[1].
                    int type = screenType.get(position - topOffset);
                    // The mode changes on each selection, including every up/down step, without
                    // waiting for a click.
                    plaControl.setScreenMode(type);
                    
                    UMengUtils.traceEvent(context, "PlayerMenuBili");

                    // Block up/down keys at the ends of the list
                    firUpKeyEnable = true;
                    // Both flags are reset before the end checks, so moving away from an end
                    // re-enables that direction. With topOffset 7 and two modes, row 7 blocks up
                    // and row 8 blocks down.
                    firDownKeyEnable = true;

                    if(position == topOffset){
                        firUpKeyEnable = false;
                    }
                    if(position == topOffset + screenType.size() - 1){
                        firDownKeyEnable = false;
                    }

                    // Any pending scroll is dropped first so only one alignment runs, against the
                    // latest selection.
                    scroFirListHandler.removeMessages(MSG_SCRO_FIRLIST);
                    scroFirListHandler.sendEmptyMessage(MSG_SCRO_FIRLIST);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    
                }
                
            };
        }
        return firItemSelectedListener;
    }
}
