/*
 * Keeps the selected row level with the sub menu's icon by scrolling the list after each selection
 * change.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.os.Handler;
import android.os.Message;

final class SubMenuScrollHandler extends Handler {

   final PaddedListSubMenu menu;
   int[] screenLocation = new int[2];
   int[] itemLocation = new int[2];


   SubMenuScrollHandler(PaddedListSubMenu menu) {
      this.menu = menu;
   }

   // scrolls the list so the selected item lines up with the icon
   @Override
   public final void handleMessage(Message message) {
      this.menu.iconView.getLocationOnScreen(this.screenLocation);
      this.menu.firstList.getSelectedView().getLocationOnScreen(this.itemLocation);
      // The vertical gap in screen pixels. For example, a row at y 340 with the icon at 288
      // scrolls by 52 over 50 ms; a zero gap means no scroll.
      int offset = this.itemLocation[1] - this.screenLocation[1];
      if(this.itemLocation[1] - this.screenLocation[1] != 0) {
         this.menu.firstList.smoothScrollBy(offset, 50);
      }

   }
}
