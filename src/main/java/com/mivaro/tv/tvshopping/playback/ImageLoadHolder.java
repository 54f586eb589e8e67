/*
 * Keeps the play screen's shared UI state in static fields: the views, the handlers and the
 * current tag, which DeviceInfo and the runnables also read. It switches the bottom area between
 * the buy fragment and the goods choose panel. switchTag is the single entry for that switch and
 * records the shown tag in currentTag. The choose panel runs on a 10-second auto-hide that ends by
 * showing the buy fragment. It also converts server product records into Goods lists.
 */
package com.mivaro.tv.tvshopping.playback;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.gl.GalleryView;
import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.fragment.BuyFragment;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public final class ImageLoadHolder {

    /**
     * Host pattern for updatePlayHost; each '*' in it is replaced by the current goods id.
     */
    public static  String urlTemplate;
    /**
     * Tag shown in the bottom area: BUY_TAG, BUY_VEDIO_CHOOSE_TAG, or empty for none. switchTag
     * ignores a request for the tag that is already here.
     */
    public static  String currentTag = "";
    public static  RelativeLayout panel;
    public static  RelativeLayout choosePanel = null;
    public static  GalleryView galleryView = null;
    /**
     * This and messageHandler are created when the class loads, so they bind to the Looper of the
     * thread that first loads this class, which must have one.
     */
    public static  Handler uiHandler = new Handler();
    /**
     * hideRunnable resets the gallery, and autoHideRunnable closes an idle choose panel and shows
     * the buy fragment; both are posted on uiHandler and removed by cancelHideCallbacks.
     */
    public static  Runnable hideRunnable = new HideRunnable();
    public static  Runnable autoHideRunnable = new AutoHideRunnable();
    public static  Handler messageHandler = new MessageHandler();
    public static  BuyFragment buyFragment;
    /** The home video window (800x450 at 620,200 in design units), shared by home and play screens. */
    public static  RelativeLayout videoFrame;
    public static  BottomList bottomList;
    /** The play screen's full-screen QR code view (hidden by PlayFrameHandler message 1002). */
    public static  ImageView qrCodeImage;
    /** Background image of the start page; empty until one is chosen. */
    public static  String defaultUrl = "";
    public static  ImageLoadHolder instance = new ImageLoadHolder();
    public OnImageLoadedListener listener = new GalleryTextureFeeder();

    /**
     * Brings the gallery back to the item being played and closes the choose panel.
     */
    public static void reset() {
        if (galleryView != null) {
            galleryView.setCurrentIndex(AppState.index);
        }
        hideChoosePanel();
    }

    /**
     * Always returns false.
     */
    public static boolean isPlaybackPending() {
        return false;
    }

    public static void showBuyFragment() {
        ImageLoadHolder.switchTag("BUY_TAG");
        if (buyFragment != null) {
            buyFragment.loadGoodsDetail();
        }
    }

    /**
     * panel must be set before this is called.
     */
    public static void focusPanel() {
        if (!panel.isFocused()) {
            panel.requestFocus();
        }
    }

    /**
     * When the panel is not yet visible, first moves the gallery to AppState.index, stepping when
     * the indexes differ. It then resets the gallery, restarts the 10-second auto-hide, and shows
     * and focuses the panel. choosePanel and galleryView must be non-null, since the later steps
     * use them unchecked.
     */
    public static void showChoosePanel() {
        if (choosePanel != null && choosePanel.getVisibility() != View.VISIBLE) {
            if (AppState.index < GalleryView.currentIndex) {
                stepIndex(false);
            } else if (AppState.index > GalleryView.currentIndex) {
                stepIndex(true);
            } else {
                galleryView.setCurrentIndex(AppState.index);
            }
        }
        resetGallery();
        cancelHideCallbacks();
        uiHandler.postDelayed(autoHideRunnable, 10000);
        galleryView.setDirection(true);
        choosePanel.setVisibility(View.VISIBLE);
        ViewHelper.requestFocusView(choosePanel);
    }

    // Moves the gallery one item at a time towards AppState.index, wrapping around when that is shorter.
    private static void stepIndex(boolean forDown) {
        boolean direction;
        int i = 0;
        int value;
        if (forDown) {
            // Example with 10 goods, the gallery at 2 and the index at 9: the distance 7 exceeds
            // 5, so 3 steps are taken with direction true, wrapping past the end. A distance of 5
            // or less goes straight with direction false.
            value = AppState.index - GalleryView.currentIndex;
            if (value > (AppState.goods.size() / 2)) {
                value = AppState.goods.size() - value;
                direction = true;
            } else {
                direction = false;
            }
        } else {
            // Mirror case where the gallery is ahead of the index: direct steps use true, and
            // wrapped steps use false.
            value = GalleryView.currentIndex - AppState.index;
            if (value > (AppState.goods.size() / 2)) {
                value = AppState.goods.size() - value;
                direction = false;
            } else {
                direction = true;
            }
        }

        // Each step goes through setGalleryDirection, which restarts the auto-hide and posts
        // message 2 for true or message 1 for false.
        while (i < value) {
            DeviceInfo.getInstance().setGalleryDirection(direction);
            i++;
        }
    }

    /**
     * Does nothing for an empty target or for the tag already current. Otherwise it first leaves
     * the current tag, hiding the BUY_TAG fragment or else closing the choose panel. It then
     * enters the target. BUY_TAG adds a new BuyFragment into playBottomLoyout with a back-stack
     * entry named after the tag, or shows the existing one. The choose tag, on the first entry
     * while PlayFrameActivity.created is set, sets the gallery direction, posts message 4 and
     * opens the panel through message 200 a second later; otherwise the panel opens at once.
     */
    public static void switchTag (final String targetTag) {
        if (!TextUtils.isEmpty(targetTag) && (!targetTag.equals(currentTag))) {
            if (!TextUtils.isEmpty(currentTag)) {
                if (currentTag.equals("BUY_TAG")) {
                    Fragment currentFragment = PlayFrameActivity.fragmentManager.findFragmentByTag(currentTag);
                    if (currentFragment != null) {
                        PlayFrameActivity.fragmentManager.beginTransaction().hide(currentFragment)
                                .commit();
                    }
                } else {
                    hideChoosePanel();
                }
                currentTag = "";
            }
            if (targetTag.equals("BUY_TAG")) {
                Fragment targetFragment = PlayFrameActivity.fragmentManager.findFragmentByTag(targetTag);
                FragmentTransaction ft = PlayFrameActivity.fragmentManager.beginTransaction();
                if (targetFragment == null) {
                    ft.add(R.id.playBottomLoyout, new BuyFragment(), targetTag);
                    // This named entry is what clearBackStack pops inclusively.
                    ft.addToBackStack(targetTag);
                    ft.commit();
                } else {
                    ft.show(targetFragment).commit();
                }
            } else if (targetTag.equals("BUY_VEDIO_CHOOSE_TAG")) {
                if (PlayFrameActivity.created) {
                    PlayFrameActivity.created = false;
                    galleryView.setDirection(false);
                    galleryView.postEmptyMessage(4);
                    messageHandler.sendEmptyMessageDelayed(200, 1000);
                } else {
                    showChoosePanel();
                }
            }
            currentTag = targetTag;
        }
    }

    /**
     * Always returns true; the size check does not change the result.
     */
    public static boolean isPanelReady() {
        if (panel != null && TvApplication.screenWidthPx != panel.getWidth()) {
            float screenHeight = TvApplication.screenHeightPx;
            panel.getHeight();
        }
        return true;
    }

    /**
     * Posts message 4 to the gallery even when the panel is already hidden, then hides a visible
     * panel. It also cancels both pending hide runnables, so a stale auto-hide does not switch to
     * the buy fragment.
     */
    public static void hideChoosePanel() {
        if (galleryView != null) {
            galleryView.postEmptyMessage(4);
        }

        if (choosePanel != null && choosePanel.getVisibility() == View.VISIBLE) {
            choosePanel.setVisibility(View.GONE);
        }
        cancelHideCallbacks();
    }

    public static void cancelHideCallbacks() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(autoHideRunnable);
            uiHandler.removeCallbacks(hideRunnable);
        }
    }

    /**
     * Sends message 3 to the gallery; hideRunnable runs this too.
     */
    public static void resetGallery() {
        if (galleryView != null) {
            galleryView.postEmptyMessage(3);
        }
    }

    /**
     * Maps each product record to a Goods, falling back to GOODSPRICE when the record's price is
     * null or empty, and using GOODSIMAGE for both the cover and the video picture. A null input
     * yields an empty list, never null.
     */
    public static List<Goods> toGoodsList(List<SingleProductInformation> list) {
        List<Goods> productList = new ArrayList<Goods>();
        List<Goods> productListByOrder = new ArrayList<Goods>();
        List<Goods> goodsVideo = new ArrayList<Goods>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Goods bean = new Goods();
                bean.setGoodsid(list.get(i).getGoodsid());
                bean.setGoodsnumber(list.get(i).getGOODSNUMBER());

                bean.setGoodsname(list.get(i).getGOODSNAME());
                bean.setVideourl(list.get(i).getVIDEOURL());
                bean.setSummary(list.get(i).getGOODSDESC());
                bean.setGoodsprice(list.get(i).getGOODSPRICE());
                bean.setSuningprice(list.get(i).getPrice());
                if (list.get(i).getPrice() == null || "".equals(list.get(i).getPrice())) {
                    bean.setSuningprice(list.get(i).getGOODSPRICE());
                }

                bean.setCover(list.get(i).getGOODSIMAGE());
                bean.setMediaId(list.get(i).getMEDIAID());
                bean.setVideopictureurl(list.get(i).getGOODSIMAGE());
                bean.setShopCode(list.get(i).getSHOPCODE());
                productList.add(bean);
            }

            return productList;
        }

        return productList;
    }

    /**
     * Uses the same mapping as toGoodsList, but returns null instead of an empty list for null or
     * empty input.
     */
    public static List<Goods> toGoodsListOrNull(List<SingleProductInformation> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        List<Goods> productList = new ArrayList<Goods>();
        for (SingleProductInformation singleProductInformation : list) {
            Goods bean = new Goods();
            bean.setGoodsid(singleProductInformation.getGoodsid());
            bean.setGoodsnumber(singleProductInformation.getGOODSNUMBER());
            bean.setGoodsname(singleProductInformation.getGOODSNAME());
            bean.setVideourl(singleProductInformation.getVIDEOURL());
            bean.setSummary(singleProductInformation.getGOODSDESC());
            bean.setGoodsprice(singleProductInformation.getGOODSPRICE());
            bean.setSuningprice(singleProductInformation.getPrice());
            if (singleProductInformation.getPrice() == null || "".equals(singleProductInformation.getPrice())) {
                bean.setSuningprice(singleProductInformation.getGOODSPRICE());
            }

            bean.setCover(singleProductInformation.getGOODSIMAGE());
            bean.setMediaId(singleProductInformation.getMEDIAID());
            bean.setVideopictureurl(singleProductInformation.getGOODSIMAGE());
            bean.setShopCode(singleProductInformation.getSHOPCODE());
            productList.add(bean);
        }
        return productList;
    }

}
