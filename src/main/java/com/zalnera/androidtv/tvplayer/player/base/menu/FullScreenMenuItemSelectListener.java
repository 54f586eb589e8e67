/*
 * Reacts to moving through the screen-mode list. It applies the highlighted mode to the player
 * immediately and locks the up or down key at the first or last option. It then queues a scroll
 * that lines the row up with the icon.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class FullScreenMenuItemSelectListener implements AdapterView.OnItemSelectedListener {

   final FullScreenMenu menu;
   private int topOffset;


   FullScreenMenuItemSelectListener(FullScreenMenu menu) {
      this.menu = menu;
      this.topOffset = MenuLayoutHelper.getTopOffset(menu.context);
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Subtracting topOffset turns a list row into an options index; for example, row 7 with
      // offset 6 reads options.get(1).
      int mode = ((Integer)this.menu.options.get(position - this.topOffset)).intValue();
      this.menu.player.setScreenMode(mode);
      Context context = this.menu.context;
      Log.i("UMengUtils", "PlayerMenuBili");
      this.menu.upKeyEnabled = true;
      this.menu.downKeyEnabled = true;
      if(position == this.topOffset) {
         this.menu.upKeyEnabled = false;
      }

      if(position == this.topOffset + this.menu.options.size() - 1) {
         this.menu.downKeyEnabled = false;
      }

      this.menu.scrollHandler.removeMessages(this.menu.scrollMessage);
      this.menu.scrollHandler.sendEmptyMessage(this.menu.scrollMessage);
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {}
}
