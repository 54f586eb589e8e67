/*
 * Opens the video-list sub menu from the main menu's sub-video item, choosing between two menu
 * types.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;

import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.ixraren.common.data.util.DeviceInfo;

final class SubVideoClickListener implements View.OnClickListener {

   final PlayerMenu menu;


   SubVideoClickListener(PlayerMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void onClick(View view) {
      ChannelDetailInfo detailInfo = this.menu.videoView.getPlayParams().detailInfo;
      // When DeviceInfo.allTitlesNumeric returns true for the vt and video list, VideoListMenu is
      // used, otherwise TitledItemMenu; both get a new PlayerMenuContext over the same video view.
      if(DeviceInfo.allTitlesNumeric(detailInfo.getVt(), detailInfo.getVideoList())) {
         this.menu.currentSubMenu = new VideoListMenu(this.menu.context, this.menu, this.menu.subMenuContainer, new PlayerMenuContext(this.menu.context, this.menu.videoView));
      } else {
         this.menu.currentSubMenu = new TitledItemMenu(this.menu.context, this.menu, this.menu.subMenuContainer, new PlayerMenuContext(this.menu.context, this.menu.videoView));
      }

      // Stored so that returning from the sub menu refocuses this item.
      this.menu.focusTarget = this.menu.subVideoItem;
      PlayerMenu.showSubMenu(this.menu, this.menu.currentSubMenu);
   }
}
