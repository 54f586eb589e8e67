/*
 * Tracks selection in the quality list without changing any setting. It only closes the up and
 * down key gates at the first and last quality row, then queues a scroll that aligns the selection
 * with the icon.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;
import android.widget.AdapterView;

final class MenuFirstItemSelectListener implements AdapterView.OnItemSelectedListener {

   private int firstIndex;
   final QualityMenu menu;

   MenuFirstItemSelectListener(QualityMenu menu) {
      this.menu = menu;
      this.firstIndex = MenuLayoutHelper.getTopOffset(menu.context);
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      this.menu.upKeyEnabled = true;
      this.menu.downKeyEnabled = true;
      if(position == this.firstIndex) {
         this.menu.upKeyEnabled = false;
      }

      // The last real row is topOffset + size - 1; with offset 6 and three qualities, that is row
      // 8.
      if(position == this.firstIndex + this.menu.qualities.size() - 1) {
         this.menu.downKeyEnabled = false;
      }

      this.menu.scrollHandler.removeMessages(this.menu.scrollMessage);
      this.menu.scrollHandler.sendEmptyMessage(this.menu.scrollMessage);
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {}
}
