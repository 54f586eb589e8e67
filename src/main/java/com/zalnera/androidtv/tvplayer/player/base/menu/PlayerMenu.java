/*
 * Builds and runs the player's full-screen popup menu. The constructor inflates the layout and
 * finds the main item list and the sub-menu container. It labels the screen, quality and source
 * items from the current player state and attaches a click listener and a shared key listener to
 * each item. The shown sub-video and screen listeners store the new sub menu in currentSubMenu and
 * their item in focusTarget, then call showSubMenu. refresh, reached through MenuCallback,
 * switches back to the main list and refocuses that item.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.TvPlayerLayouts;
import com.zalnera.androidtv.tvplayer.TvPlayerStrings;
import com.zalnera.androidtv.tvplayer.player.TVVideoView;
import com.zalnera.androidtv.tvplayer.player.base.PlayerControl;
import com.zalnera.androidtv.tvplayer.player.data.ChannelDetailInfo;
import com.zalnera.androidtv.tvplayer.player.listener.PlayerEventListener;
import com.ixraren.common.data.epg.detail.SiteObj;

import java.util.List;

public final class PlayerMenu implements MenuCallback {

   Context context = null;
   private View anchorView = null;
   TVVideoView videoView = null;
   PlayerControl playerControl = null;
   PlayerEventListener playerInfo = null;
   private LayoutInflater inflater = null;
   PopupWindow popupWindow = null;
   private View rootView = null;
   View mainMenuView = null;
   View subVideoItem = null;
   View fullScreenItem = null;
   View qualityItem = null;
   View sourceItem = null;
   View subMenuContainer = null;
   /**
    * The sub menu opened most recently. It is never cleared here, so after the first one opens,
    * focusMenuItem always goes to focusTarget instead of the first-time rules.
    */
   BaseSubMenu currentSubMenu = null;
   /**
    * The main-menu item that opened currentSubMenu, focused again when the main list returns.
    */
   View focusTarget = null;
   /**
    * Created once and shared by every main item that registers it.
    */
   private View.OnKeyListener keyListener = null;


   public PlayerMenu(Context context, View anchorView, TVVideoView videoView, PlayerControl playerControl, PlayerEventListener playerInfo) {
      this.context = context;
      this.anchorView = anchorView;
      this.videoView = videoView;
      this.playerControl = playerControl;
      this.playerInfo = playerInfo;
      this.inflater = LayoutInflater.from(this.context);
      if(this.inflater != null) {
         this.rootView = this.inflater.inflate(TvPlayerLayouts.menu, null);
         if(this.rootView != null) {
            this.mainMenuView = this.rootView.findViewById(TvPlayerIds.menu);
            this.subMenuContainer = this.rootView.findViewById(TvPlayerIds.menu_sub_item);
         }

         if(this.mainMenuView != null) {
            this.subVideoItem = this.mainMenuView.findViewById(TvPlayerIds.tv_media_controller_subvideo);
            this.subVideoItem.setOnClickListener(new SubVideoClickListener(this));
            this.subVideoItem.setOnKeyListener(this.getKeyListener());
            this.fullScreenItem = this.mainMenuView.findViewById(TvPlayerIds.tv_media_controller_fullscreen);
            TextView screenText = (TextView)this.fullScreenItem.findViewById(TvPlayerIds.screenmenutxt);
            String screenName = "";
            Resources resources = this.context.getResources();
            int screenMode = this.playerControl.getScreenMode();
            // Only modes 0 and 1 get a label; any other mode leaves the text empty, matching the
            // two modes FullScreenMenu offers.
            if(screenMode == 0) {
               screenName = resources.getString(TvPlayerStrings.tv_player_menu_fullscreen_with_space);
            } else if(screenMode == 1) {
               screenName = resources.getString(TvPlayerStrings.tv_player_menu_crop2_with_space);
            }

            screenText.setText(screenName);
            this.fullScreenItem.setOnClickListener(new FullScreenClickListener(this));
            this.fullScreenItem.setOnKeyListener(this.getKeyListener());
            this.qualityItem = this.mainMenuView.findViewById(TvPlayerIds.tv_media_controller_ft);
            TextView qualityText = (TextView)this.qualityItem.findViewById(TvPlayerIds.ftmenutxt);
            Context menuContext = this.context;
            // ft from the video view's play parameters selects the quality label through
            // getQualityName.
            int quality = this.videoView.getPlayParams().ft;
            qualityText.setText(getQualityName(menuContext, quality));
            this.qualityItem.setOnClickListener(new FtMenuClickListener(this));
            this.qualityItem.setOnKeyListener(this.getKeyListener());
            this.initSourceItem();
         }
      }

      // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable so it
      // receives D-pad keys.
      this.popupWindow = new PopupWindow(this.rootView, -1, -1, true);
   }

   /**
    * Maps quality codes 0 through 4 to string resources; any other code gives an empty string.
    */
   public static String getQualityName(Context context, int quality) {
      Resources resources = context.getResources();
      String name = "";
      switch(quality) {
      case 0:
         name = resources.getString(TvPlayerStrings.player_quality_low);
         break;
      case 1:
         name = resources.getString(TvPlayerStrings.player_quality_middle);
         break;
      case 2:
         name = resources.getString(TvPlayerStrings.player_quality_high);
         break;
      case 3:
         name = resources.getString(TvPlayerStrings.player_quality_bd);
         break;
      case 4:
         name = resources.getString(TvPlayerStrings.player_quailty_origin);
         break;
      default:
         break;
      }
      return name;
   }

   // hides the main menu and opens the given sub menu in its place
   static void showSubMenu(PlayerMenu menu, BaseSubMenu subMenu) {
      // The popup is updated before the sub list takes focus.
      menu.mainMenuView.setVisibility(View.GONE);
      menu.subMenuContainer.setVisibility(View.VISIBLE);
      menu.popupWindow.update();
      subMenu.focusFirstList();
   }

   private void initSourceItem() {
      this.sourceItem = this.mainMenuView.findViewById(TvPlayerIds.tv_media_controller_videosource);
      ChannelDetailInfo detailInfo = this.videoView.getPlayParams().detailInfo;
      // Non-virtual or missing details hide the source item completely.
      if(detailInfo != null && detailInfo.isVirturl()) {
         TextView sourceText = (TextView)this.sourceItem.findViewById(TvPlayerIds.sourcemenutxt);
         List<SiteObj> siteObjs = detailInfo.getSiteObjs();
         String siteId = this.videoView.getPlayParams().siteId;

         // Every matching site overwrites the label, so with duplicate ids the last match shows;
         // with no match the inflated text stays.
         for(SiteObj siteObj : siteObjs) {
            if(siteId.equals(siteObj.getSiteId())) {
               sourceText.setText(siteObj.getTitle());
            }
         }

         // The click listener receives the full site list along with the menu.
         this.sourceItem.setOnClickListener(new ListMenuClickListener(this, siteObjs));
         this.sourceItem.setOnKeyListener(this.getKeyListener());
      } else {
         this.sourceItem.setVisibility(View.GONE);
      }
   }

   private View.OnKeyListener getKeyListener() {
      if(this.keyListener == null) {
         this.keyListener = new MenuCloseKeyListener(this);
      }

      return this.keyListener;
   }

   /**
    * Called from show and refresh: it makes the main list visible, hides the sub container, then
    * chooses the item to focus.
    */
   private void focusMenuItem() {
      boolean hasSubVideos = false;
      if(this.mainMenuView != null) {
         this.mainMenuView.setVisibility(View.VISIBLE);
      }

      if(this.subMenuContainer != null) {
         this.subMenuContainer.setVisibility(View.GONE);
      }

      // The first time, the sub-video item is focused only when vt is "22" or "21" and the video
      // list has at least one entry. Otherwise it is hidden and the screen item takes focus,
      // including when the play params are null.
      if(this.currentSubMenu == null) {
         if(this.videoView.getPlayParams() != null) {
            ChannelDetailInfo detailInfo = this.videoView.getPlayParams().detailInfo;
            if(detailInfo != null) {
               String vt = detailInfo.getVt();
               List videoList = detailInfo.getVideoList();
               Log.i("", "michael vt-->" + vt);
               if(videoList != null) {
                  Log.i("", "michael videos size-->" + videoList.size());
               } else {
                  Log.i("", "michael videos null");
               }

               if(("22".equals(vt) || "21".equals(vt)) && videoList != null && videoList.size() > 0) {
                  hasSubVideos = true;
               }
            }

            if(hasSubVideos) {
               this.subVideoItem.requestFocus();
               return;
            }
         }

         this.subVideoItem.setVisibility(View.GONE);
         this.fullScreenItem.requestFocus();
      } else if(this.focusTarget != null) {
         this.focusTarget.requestFocus();
      }

   }

   @Override
   public final void refresh() {
      this.focusMenuItem();
   }

   @Override
   public final void dismiss() {
      this.popupWindow.dismiss();
   }

   public final void show() {
      // Gravity 0 with offsets 0, 0 places the full-screen popup at the window origin;
      // focusMenuItem runs after showing, so its focus requests go to views already in the popup.
      this.popupWindow.showAtLocation(this.anchorView, 0, 0, 0);
      this.focusMenuItem();
   }

   public final boolean isShowing() {
      return this.popupWindow.isShowing();
   }

   /**
    * Same as dismiss; neither clears currentSubMenu, so the next show focuses focusTarget again.
    */
   public final void hide() {
      this.popupWindow.dismiss();
   }

}
