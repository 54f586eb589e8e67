/*
 * Passes a click on a video row to the click listener supplied by the menu's PlayerMenuContext,
 * then closes the menu. With no listener, the click does nothing and the menu stays open.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class VideoListItemClickListener implements AdapterView.OnItemClickListener {

   final BaseVideoListMenu menu;


   VideoListItemClickListener(BaseVideoListMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      View.OnClickListener listener = this.menu.videoSource.getClickListener();
      if(listener != null) {
         listener.onClick(view);
         this.menu.hide();
      }

   }
}
