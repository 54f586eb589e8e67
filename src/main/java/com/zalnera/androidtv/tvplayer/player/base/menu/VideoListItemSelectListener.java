/*
 * On each selection in a video list, logs the row's index and label text. It then sets the up and
 * down key gates for the first and last video and queues a scroll that aligns the row with the
 * icon.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;

final class VideoListItemSelectListener implements AdapterView.OnItemSelectedListener {

   final BaseVideoListMenu menu;
   private int topOffset;


   VideoListItemSelectListener(BaseVideoListMenu menu) {
      this.menu = menu;
      this.topOffset = MenuLayoutHelper.getTopOffset(menu.context);
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      StringBuilder message = (new StringBuilder("michael first position-->")).append(position - MenuLayoutHelper.getTopOffset(this.menu.context));
      Log.i("michael", message.toString());
      String number = ((TextView)view.findViewById(TvPlayerIds.sub_video_number)).getText().toString();
      Log.i("michael", "michael first sub_video_number-->" + number);
      // Both gates reopen first, so a middle row allows moves both ways; with a single video, both
      // close.
      this.menu.upKeyEnabled = true;
      this.menu.downKeyEnabled = true;
      if(position == this.topOffset) {
         this.menu.upKeyEnabled = false;
      }

      // The last real row is topOffset + size - 1; with offset 6 and 10 videos that is row 15,
      // where handleKey consumes the down key.
      if(position == this.topOffset + this.menu.videoList.size() - 1) {
         this.menu.downKeyEnabled = false;
      }

      this.menu.scrollHandler.removeMessages(this.menu.scrollMessage);
      this.menu.scrollHandler.sendEmptyMessage(this.menu.scrollMessage);
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {}
}
