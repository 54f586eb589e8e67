/*
 * Sets up sub menus that list the current channel's videos. It reads the detail info and video
 * list from a PlayerMenuContext and shows a fixed icon. It lazily builds one VideoListAdapter and
 * one click and one select listener, each bound to this menu. Subclasses only supply the title for
 * each index through getVideoTitle.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalnera.androidtv.tvplayer.Drawable;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.ixraren.common.data.epg.detail.DetailItem;

import java.util.List;

public abstract class BaseVideoListMenu extends PaddedListSubMenu {

   protected PlayerMenuContext videoSource = null;
   protected ChannelDetailInfo detailInfo = null;
   protected List<DetailItem> videoList = null;


   public BaseVideoListMenu(Context context, MenuCallback callback, View container, PlayerMenuContext videoSource) {
      super(context, callback, container);
      this.videoSource = videoSource;
      if(this.videoSource != null) {
         this.detailInfo = this.videoSource.getDetailInfo();
         this.videoList = this.detailInfo.getVideoList();
      }

      this.adjustLayerWidths();
   }

   /**
    * Returns the label for a zero-based index into videoList; VideoListAdapter calls it for each
    * real row and then trims long results.
    */
   protected abstract String getVideoTitle(int index);

   @Override
   protected final void applyIcon() {
      if(this.iconView != null) {
         this.iconView.setImageResource(Drawable.tv_play_menu_choose_blue);
      }

   }

   @Override
   protected final BaseAdapter createAdapter() {
      if(this.adapter == null) {
         this.adapter = new VideoListAdapter(this);
      }

      return this.adapter;
   }

   @Override
   protected final AdapterView.OnItemClickListener createItemClickListener() {
      if(this.itemClickListener == null) {
         this.itemClickListener = new VideoListItemClickListener(this);
      }

      return this.itemClickListener;
   }

   @Override
   protected final AdapterView.OnItemSelectedListener createItemSelectListener() {
      if(this.itemSelectedListener == null) {
         this.itemSelectedListener = new VideoListItemSelectListener(this);
      }

      return this.itemSelectedListener;
   }

}
