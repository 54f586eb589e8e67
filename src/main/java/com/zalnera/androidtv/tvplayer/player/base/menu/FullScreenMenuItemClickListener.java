/*
 * Closes the screen-mode menu on any click; the mode was already applied when the row was
 * selected, so the click only confirms it.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class FullScreenMenuItemClickListener implements AdapterView.OnItemClickListener {

   final FullScreenMenu menu;


   FullScreenMenuItemClickListener(FullScreenMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.menu.hide();
   }

}
