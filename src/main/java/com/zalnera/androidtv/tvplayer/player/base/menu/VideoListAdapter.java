/*
 * Shows the video list as padded rows: blank rows above and below surround one row per video, each
 * titled through the menu's getVideoTitle. Counts are read once at construction, so the list size
 * used here is the size at that moment.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;

final class VideoListAdapter extends BaseAdapter {

   final BaseVideoListMenu menu;
   private int videoCount = 0;
   private int topOffset = 0;
   private int bottomOffset = 0;


   VideoListAdapter(BaseVideoListMenu menu) {
      this.menu = menu;
      this.videoCount = menu.videoList.size();
      this.topOffset = MenuLayoutHelper.getTopOffset(menu.context);
      this.bottomOffset = MenuLayoutHelper.getBottomOffset(menu.context);
   }

   @Override
   public final int getCount() {
      int count;
      // A null list gives an empty adapter with no padding rows either.
      if(this.menu.videoList != null) {
         count = this.topOffset + this.videoCount + this.bottomOffset;
      } else {
         count = 0;
      }

      return count;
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
         BaseVideoListMenu owner = this.menu;
         Context context = this.menu.context;
         convertView = owner.inflateItemView();
      }

      TextView label = (TextView)convertView.findViewById(TvPlayerIds.sub_video_number);
      int start = this.topOffset;
      if(position >= start && position < start + this.videoCount) {
         int index = position - this.topOffset;
         String title = this.menu.getVideoTitle(index);
         // Titles longer than 20 characters are cut: a 26-character title becomes its first 20
         // characters plus "...", 23 in total.
         if(title.length() > 20) {
            title = title.substring(0, 20) + "...";
         }

         label.setText(title);
         // The tag holds the zero-based video index; VideoListItemClickListener passes this view
         // to the source's click listener.
         convertView.setTag(Integer.valueOf(index));
      } else {
         label.setText("");
      }

      return convertView;
   }

   @Override
   public final boolean isEnabled(int position) {
      int start = this.topOffset;
      boolean enabled;
      if(position >= start && position < start + this.videoCount) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
