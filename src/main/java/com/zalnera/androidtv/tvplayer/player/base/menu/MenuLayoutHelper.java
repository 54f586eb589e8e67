/*
 * Derives the pixel geometry shared by every padded sub menu: a menu anchor at 40% of the screen
 * height, a row height scaled from a 720-pixel design height, and the number of blank rows needed
 * above and below the real items.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;

import com.zalnera.androidtv.tvplayer.Dimen;

public final class MenuLayoutHelper {

   private static float heightRatio = 0.4F;
   private static int designHeight = 720;


   public static int getMenuHeight(Context context) {
      return (int)((float)context.getResources().getDisplayMetrics().heightPixels * heightRatio);
   }

   /**
    * Scales the dimension by screenHeight / 720 but never above the dimension itself: a 48-pixel
    * value gives 36 on a 540-pixel screen and stays 48 on 1080.
    */
   public static int getItemHeight(Context context) {
      int maxHeight = (int)context.getResources().getDimension(Dimen.menu_sub_list_item_height);
      int scaledHeight = maxHeight * getScreenHeight(context) / designHeight;
      if(scaledHeight >= maxHeight) {
         scaledHeight = maxHeight;
      }

      return scaledHeight;
   }

   public static int getTopMargin(Context context) {
      // Equals menuHeight % itemHeight, the part of the menu height left after whole rows; 288
      // with 48-pixel rows gives 6 rows and a margin of 0.
      return getMenuHeight(context) - getItemHeight(context) * getTopOffset(context);
   }

   public static int getBottomMargin(Context context) {
      int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
      int itemHeight = getItemHeight(context);
      return screenHeight - getMenuHeight(context) - itemHeight - itemHeight * getBottomOffset(context);
   }

   public static int getTopOffset(Context context) {
      return getMenuHeight(context) / getItemHeight(context);
   }

   public static int getBottomOffset(Context context) {
      return (context.getResources().getDisplayMetrics().heightPixels - getMenuHeight(context)) / getItemHeight(context) + 2;
   }

   public static int getScreenWidth(Context context) {
      return context.getResources().getDisplayMetrics().widthPixels;
   }

   public static int getScreenHeight(Context context) {
      return context.getResources().getDisplayMetrics().heightPixels;
   }
}
