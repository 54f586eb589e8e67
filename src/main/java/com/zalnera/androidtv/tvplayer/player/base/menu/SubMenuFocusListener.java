/*
 * Switches the sub menu between its one-layer and two-layer display as the list gains or loses
 * focus, and clears the remembered key each time.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;

final class SubMenuFocusListener implements View.OnFocusChangeListener {

   final PaddedListSubMenu menu;


   SubMenuFocusListener(PaddedListSubMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      this.menu.lastKeyCode = -1;
      if(hasFocus) {
         this.menu.showOneLayer();
      } else {
         this.menu.showTwoLayer();
      }

   }
}
