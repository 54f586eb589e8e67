/*
 * Feeds the screen-mode list. Blank padding rows above and below surround the real option rows, so
 * the first and last option can scroll up to the icon's height. Row counts and offsets come from
 * MenuLayoutHelper once, at construction.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;

final class FullScreenMenuAdapter extends BaseAdapter {

   final FullScreenMenu menu;
   private int itemCount = 0;
   private int topOffset = 0;
   private int bottomOffset = 0;


   FullScreenMenuAdapter(FullScreenMenu menu) {
      this.menu = menu;
      this.itemCount = menu.options.size();
      this.topOffset = MenuLayoutHelper.getTopOffset(menu.context);
      this.bottomOffset = MenuLayoutHelper.getBottomOffset(menu.context);
   }

   @Override
   public final int getCount() {
      // Example: topOffset 6, two options and bottomOffset 11 give 19 rows, with the real ones at
      // positions 6 and 7.
      return this.topOffset + this.itemCount + this.bottomOffset;
   }

   @Override
   public final Object getItem(int position) {
      return null;
   }

   @Override
   public final long getItemId(int position) {
      return 0L;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      if(convertView == null) {
         FullScreenMenu owner = this.menu;
         Context context = this.menu.context;
         // New rows get the computed label height from inflateItemView; recycled rows already have
         // it, so only the text changes below.
         convertView = owner.inflateItemView();
      }

      int start = this.topOffset;
      if(position >= start && position < start + this.itemCount) {
         TextView label = (TextView)convertView.findViewById(TvPlayerIds.sub_video_number);
         int index = position - this.topOffset;
         label.setText((CharSequence)this.menu.optionNames.get(this.menu.options.get(index)));
      } else {
         ((TextView)convertView.findViewById(TvPlayerIds.sub_video_number)).setText("");
      }

      return convertView;
   }

   @Override
   public final boolean isEnabled(int position) {
      int start = this.topOffset;
      boolean enabled;
      if(position >= start && position < start + this.itemCount) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

}
