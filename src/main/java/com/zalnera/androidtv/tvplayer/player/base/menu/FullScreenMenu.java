/*
 * Builds the screen-mode sub menu from two modes, 0 and 1, read through PlayerControl. The
 * constructor puts the current mode first and maps each mode to a display string. The adapter
 * shows these as padded rows. Moving onto a row switches the player's mode at once through
 * FullScreenMenuItemSelectListener, and clicking only closes the menu.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalnera.androidtv.tvplayer.Dimen;
import com.zalnera.androidtv.tvplayer.Drawable;
import com.zalnera.androidtv.tvplayer.TvPlayerStrings;
import com.zalnera.androidtv.tvplayer.player.base.PlayerControl;
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FullScreenMenu extends PaddedListSubMenu {

   /**
    * Mode values in display order; the adapter's row at topOffset shows options.get(0).
    */
   List<Integer> options = null;
   HashMap<Integer, String> optionNames = null;
   PlayerControl player = null;


   public FullScreenMenu(Context context, MenuCallback callback, View container, PlayerControl player) {
      super(context, callback, container);
      this.player = player;
      this.options = new ArrayList<Integer>();
      this.options.add(Integer.valueOf(0));
      this.options.add(Integer.valueOf(1));
      int currentMode = this.player.getScreenMode();

      // move the current screen mode to the front of the list
      for(int i = 0; i < this.options.size(); ++i) {
         if(currentMode == ((Integer)this.options.get(i)).intValue()) {
            this.options.remove(i);
            this.options.add(0, Integer.valueOf(currentMode));
            break;
         }
      }

      Resources resources = this.context.getResources();
      this.optionNames = new HashMap<Integer, String>();
      this.optionNames.put(Integer.valueOf(0), resources.getString(TvPlayerStrings.tv_player_menu_fullscreen_with_space));
      this.optionNames.put(Integer.valueOf(1), resources.getString(TvPlayerStrings.tv_player_menu_crop2_with_space));
      this.adjustLayerWidths();
   }

   @Override
   protected final void applyIcon() {
      if(this.iconView != null) {
         this.iconView.setImageResource(Drawable.tv_play_menu_ping_blue);
      }

   }

   @Override
   protected final int getOneLayerWidth() {
      int width;
      if(this.cachedItemWidth > 0) {
         width = this.cachedItemWidth;
      } else {
         int textSize = (int)this.context.getResources().getDimension(Dimen.menu_sub_item_text_size);
         int nameLength = String.valueOf(this.optionNames.get(Integer.valueOf(1))).length();
         this.cachedItemWidth = DensityUtils.dpToPx(this.context, (nameLength * 2 + 1) * textSize);
         width = this.cachedItemWidth;
      }

      return width;
   }

   @Override
   protected final BaseAdapter createAdapter() {
      if(this.adapter == null) {
         this.adapter = new FullScreenMenuAdapter(this);
      }

      return this.adapter;
   }

   @Override
   protected final AdapterView.OnItemClickListener createItemClickListener() {
      if(this.itemClickListener == null) {
         this.itemClickListener = new FullScreenMenuItemClickListener(this);
      }

      return this.itemClickListener;
   }

   @Override
   protected final AdapterView.OnItemSelectedListener createItemSelectListener() {
      if(this.itemSelectedListener == null) {
         this.itemSelectedListener = new FullScreenMenuItemSelectListener(this);
      }

      return this.itemSelectedListener;
   }

}
