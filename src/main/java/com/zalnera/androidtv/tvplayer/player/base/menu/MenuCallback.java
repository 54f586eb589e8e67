/*
 * Lets a sub menu ask its owner to bring back the main menu or close everything.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

public interface MenuCallback {

   void refresh();

   void dismiss();

}
