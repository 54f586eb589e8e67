/*
 * Logs the key code and both gate flags, then routes every key on a padded sub menu's list to
 * handleKey, which applies the up and down gates.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class SubMenuKeyListener implements View.OnKeyListener {

   final PaddedListSubMenu menu;


   SubMenuKeyListener(PaddedListSubMenu menu) {
      this.menu = menu;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      StringBuilder message = (new StringBuilder("michael fir key-->")).append(keyCode).append("  firDownKeyEnable-->").append(this.menu.downKeyEnabled).append("  firUpKeyEnable-->");
      boolean upEnabled = this.menu.upKeyEnabled;
      Log.i("michael ", message.append(upEnabled).toString());
      // Returning true consumes the key, so the ListView doesn't move its selection.
      return this.menu.handleKey(keyCode, event);
   }
}
