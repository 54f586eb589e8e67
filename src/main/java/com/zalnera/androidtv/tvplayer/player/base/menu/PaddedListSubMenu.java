/*
 * Turns a single-list sub menu into a padded list aligned with its icon. setupFirstList sizes the
 * list, attaches the adapter and listeners from the subclass factory methods, and selects the
 * first real row at topOffset. Selection listeners then set upKeyEnabled and downKeyEnabled, and
 * handleKey reads them to stop the selection moving into padding rows. The scroll handler
 * re-aligns the selected row after each change.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.TvPlayerLayouts;

public abstract class PaddedListSubMenu extends BaseSubMenu {

   protected BaseAdapter adapter = null;
   protected View.OnKeyListener keyListener = null;
   protected AdapterView.OnItemClickListener itemClickListener = null;
   protected AdapterView.OnItemSelectedListener itemSelectedListener = null;
   /**
    * Width subclasses may cache from getOneLayerWidth; 0 means not computed.
    */
   protected int cachedItemWidth = 0;
   /**
    * The last up or down key seen; SubMenuFocusListener resets it to -1 on every focus change.
    */
   protected int lastKeyCode = -1;
   protected boolean upKeyEnabled = true;
   protected boolean downKeyEnabled = true;
   /**
    * The message code scrollHandler handles; selection listeners remove pending copies before
    * sending one, so rapid moves collapse into a single scroll.
    */
   protected int scrollMessage = 1;
   protected Handler scrollHandler = new SubMenuScrollHandler(this);


   public PaddedListSubMenu(Context context, MenuCallback callback, View container) {
      super(context, callback, container);
   }

   // up/down keys are swallowed at the ends of the list
   protected final boolean handleKey(int keyCode, KeyEvent event) {
      boolean handled;
      if(keyCode != KeyEvent.KEYCODE_DPAD_UP && keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
         handled = this.handleKeyEvent(keyCode, event);
      } else {
         this.lastKeyCode = keyCode;
         // Up with its gate closed falls to the else and is consumed without moving. Down with its
         // gate closed returns true just below. Every other up or down press goes on to
         // handleKeyEvent.
         if(keyCode != KeyEvent.KEYCODE_DPAD_UP || this.upKeyEnabled) {
            handled = true;
            if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
               handled = true;
               if(!this.downKeyEnabled) {
                  return handled;
               }
            }

            handled = this.handleKeyEvent(keyCode, event);
         } else {
            handled = true;
         }
      }

      return handled;
   }

   @Override
   protected void applyIcon() {}

   @Override
   protected final void setupFirstList() {
      // Sizing is skipped when the list has no LinearLayout params or the width is 0, but the
      // listeners below are attached either way.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.firstList.getLayoutParams();
      if(layoutParams != null) {
         int width = this.getOneLayerWidth();
         int topMargin = MenuLayoutHelper.getTopMargin(this.context);
         int bottomMargin = MenuLayoutHelper.getBottomMargin(this.context);
         int topOffset = MenuLayoutHelper.getTopOffset(this.context);
         int bottomOffset = MenuLayoutHelper.getBottomOffset(this.context);
         Log.i("michael", "michael screenH-->" + MenuLayoutHelper.getScreenHeight(this.context)
               + " defTopMarg-->" + MenuLayoutHelper.getMenuHeight(this.context)
               + " itemH-->" + MenuLayoutHelper.getItemHeight(this.context)
               + "topMarg-->" + topMargin + "  botMarg-->" + bottomMargin
               + " topOffset-->" + topOffset + "  botOffset-->" + bottomOffset);
         if(width > 0) {
            layoutParams.width = width;
            // The list is as tall as the screen and starts at topMargin. Together with the
            // selection offset set below, the first real row's top lands at topMargin + itemHeight
            // * topOffset, which equals getMenuHeight.
            layoutParams.height = MenuLayoutHelper.getScreenHeight(this.context);
            layoutParams.topMargin = topMargin;
            this.firstList.setLayoutParams(layoutParams);
            this.firstList.invalidate();
         }
      }

      this.firstList.setOnFocusChangeListener(new SubMenuFocusListener(this));
      this.firstList.setAdapter(this.createAdapter());
      this.firstList.setOnKeyListener(this.createKeyListener());
      this.firstList.setOnItemClickListener(this.createItemClickListener());
      this.firstList.setOnItemSelectedListener(this.createItemSelectListener());
      int topOffset = MenuLayoutHelper.getTopOffset(this.context);
      this.firstList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
      // Selects the first real row and places it itemHeight * topOffset pixels below the list top,
      // for example 6 * 48 = 288.
      this.firstList.setSelectionFromTop(topOffset, MenuLayoutHelper.getItemHeight(this.context) * topOffset);
   }

   @Override
   protected void setupSecondList() {}

   @Override
   protected int getTwoLayerWidth() {
      return 0;
   }

   protected View.OnKeyListener createKeyListener() {
      if(this.keyListener == null) {
         this.keyListener = new SubMenuKeyListener(this);
      }

      return this.keyListener;
   }

   protected final View inflateItemView() {
      View itemView = this.inflater.inflate(TvPlayerLayouts.menu_sub_item_listitem, null);
      TextView label = (TextView)itemView.findViewById(TvPlayerIds.sub_video_number);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)label.getLayoutParams();
      // Each row's label gets the computed item height, so on-screen rows match the offsets and
      // margins MenuLayoutHelper derives from that same height.
      layoutParams.height = MenuLayoutHelper.getItemHeight(this.context);
      label.setLayoutParams(layoutParams);
      return itemView;
   }

   protected BaseAdapter defaultAdapter() {
      return null;
   }

   protected AdapterView.OnItemClickListener defaultItemClickListener() {
      return null;
   }

   protected AdapterView.OnItemSelectedListener defaultItemSelectedListener() {
      return null;
   }

}
