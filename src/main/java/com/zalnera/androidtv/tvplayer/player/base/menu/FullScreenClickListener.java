/*
 * Runs when the main menu's screen item is clicked: it opens a new screen-mode sub menu and
 * records that item so it is focused again when the main menu comes back.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;

final class FullScreenClickListener implements View.OnClickListener {

   final PlayerMenu menu;


   FullScreenClickListener(PlayerMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void onClick(View view) {
      this.menu.currentSubMenu = new FullScreenMenu(this.menu.context, this.menu, this.menu.subMenuContainer, this.menu.playerControl);
      this.menu.focusTarget = this.menu.fullScreenItem;
      PlayerMenu.showSubMenu(this.menu, this.menu.currentSubMenu);
   }
}
