/*
 * Coordinates back-key handling, goods switching and the timed return to the buy view on the
 * playback screen, using static state kept in AppState and ImageLoadHolder. scheduleAutoSwitch
 * keeps at most one RestoreBuyRunnable pending in the shared handler and pendingRunnable pair, and
 * handleBackState and the choose paths of handleBackPress cancel it before changing panels. Goods
 * changes first move AppState.index and then call updatePlayHost, which copies the indexed goods
 * into AppState.currentGoods and derives AppState.host from it. skipBadVideo and handleBackState
 * are instance methods because the runnables they post receive this instance from getInstance.
 */
package com.mivaro.tv.tvshopping.playback;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.activity.HomeActivity;
import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.fragment.BuyFragment;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.StatEvents;

public final class DeviceInfo {

    private static DeviceInfo instance = null;
    /**
     * The handler and runnable of the pending auto switch, kept together so a later call can
     * cancel the runnable on the same handler it was posted to.
     */
    public static Handler handler;
    public static Runnable pendingRunnable;
    /**
     * Set by requestChooseVideo; cleared by handleBackPress and by handleBackState when the
     * gallery selection changes.
     */
    public static boolean chooseRequested = false;

    private DeviceInfo() {
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * Cancels any earlier pending switch before posting the new one, so repeated calls restart the
     * delay rather than stacking runnables.
     */
    public static void scheduleAutoSwitch(int delay, FragmentManager manager, Handler handlers) {
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        handler = handlers;
        pendingRunnable = new RestoreBuyRunnable(manager);
        // The handlers argument must not be null or this throws; the delay is in milliseconds.
        handler.postDelayed(pendingRunnable, delay);
    }

    public static void setGalleryDirection(boolean forDown) {
        // Does nothing while no goods are loaded.
        if (AppState.goods == null || AppState.goods.size() <= 0) {
            return;
        }
        if (ImageLoadHolder.galleryView != null) {
            if (ImageLoadHolder.uiHandler != null) {
                // Removing and reposting restarts the 10000 ms auto-hide timer on every move, so
                // the gallery stays up while the user keeps navigating.
                ImageLoadHolder.uiHandler.removeCallbacks(ImageLoadHolder.autoHideRunnable);
                ImageLoadHolder.uiHandler.postDelayed(ImageLoadHolder.autoHideRunnable, 10000);
            }
            if (forDown) {
                ImageLoadHolder.galleryView.postEmptyMessage(2);
            } else {
                ImageLoadHolder.galleryView.postEmptyMessage(1);
            }
        }
    }

    /**
     * Pops each tag that is present, including its own entry; tags not found are skipped.
     */
    private static void clearBackStack(String[] tags, FragmentManager manager) {
        for (int i = 0; i < tags.length; i++) {
            if (manager.findFragmentByTag(tags[i]) != null) {
                manager.popBackStackImmediate(tags[i], FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        // Clearing the tag makes isBuyTagShown return false until a tag is switched in again.
        ImageLoadHolder.currentTag = "";
    }

    public static void requestChooseVideo() {
        chooseRequested = true;
        ImageLoadHolder.switchTag("BUY_VEDIO_CHOOSE_TAG");
    }

    /**
     * The device id read at start-up, used as the label of the statistics events.
     */
    public static String getDeviceId() {
        return TvApplication.deviceId;
    }

    public static String getCurrentGoodsName() {
        String goodsName = "";
        // Returns an empty name when the list is null, when index is not below the size, or when
        // the entry is null.
        if (AppState.goods != null && AppState.goods.size() > AppState.index) {
            Goods currentGoods = AppState.goods.get(AppState.index);
            if (currentGoods != null) {
                goodsName = AppState.goods.get(AppState.index).getGoodsname();
            }
        }
        return goodsName;
    }

    /**
     * Returns true only when the buy fragment's movie or buy-success view is visible, leaving the
     * key unhandled here; every other state is handled and returns false.
     */
    public static boolean handleBackPress(Context context, FragmentManager fragmentManager, Handler handler) {
        boolean consumed = false;

        if (ImageLoadHolder.buyFragment != null && (ImageLoadHolder.buyFragment.getMovieVisibility() == View.VISIBLE
                || ImageLoadHolder.buyFragment.getBuySuccessVisibility() == View.VISIBLE)) {
            consumed = true;
        } else {
            boolean isBuyShown = DeviceInfo.isBuyTagShown(fragmentManager);
            boolean isChooseVisible = DeviceInfo.isChooseVisible();

            if (isBuyShown) {
                if (ImageLoadHolder.buyFragment != null) {
                    ImageLoadHolder.buyFragment.hideBuyMsg("bottomGallery");
                }
            } else {
                // Leaving the choose panel cancels the pending auto switch and goes back to the
                // buy fragment.
                if (isChooseVisible) {
                    if (handler != null && pendingRunnable != null) {
                        handler.removeCallbacks(pendingRunnable);
                    }
                    chooseRequested = false;
                    ImageLoadHolder.hideChoosePanel();
                    ImageLoadHolder.showBuyFragment();
                } else {
                    // From the plain playback state the key records the current goods name and
                    // opens the choose panel.
                    StatEvents.trackGoodSelect(context, DeviceInfo.getCurrentGoodsName());
                    if (handler != null && pendingRunnable != null) {
                        handler.removeCallbacks(pendingRunnable);
                    }
                    ImageLoadHolder.currentTag = "";
                    DeviceInfo.requestChooseVideo();
                }
            }
        }
        return consumed;
    }

    public static boolean isBuyTagShown(FragmentManager fragmentManager) {
        return ImageLoadHolder.currentTag != null && (ImageLoadHolder.currentTag.equals("BUY_TAG")
                && fragmentManager.findFragmentByTag("BUY_TAG") != null);
    }

    public static boolean isChooseVisible() {
        return ImageLoadHolder.choosePanel != null && ImageLoadHolder.choosePanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs only when the current goods has a video URL and PlayerController.playUrl rejects it;
     * the player then moves on to the next goods.
     */
    public final void skipBadVideo(Context context, String[] tags, FragmentManager fragmentManager, Handler handler) {
        if (AppState.currentGoods != null && !TextUtils.isEmpty(AppState.currentGoods.getVideourl())) {
            if (!PlayerController.playUrl(AppState.currentGoods.getVideourl())) {
                Toast.makeText(context, context.getResources().getString(R.string.play_url_error),
                        Toast.LENGTH_SHORT).show();
                DeviceInfo.handler = handler;

                // Wraps around the list, e.g. with 3 goods an index of 2 becomes 3 and then 0.
                if (AppState.goods != null && AppState.goods.size() > 0 && AppState.index < AppState.goods.size()) {
                    AppState.index++;
                    if (AppState.index >= AppState.goods.size()) {
                        AppState.index = 0;
                    }
                }


                PlayerController.loadingView.setVisibility(View.VISIBLE);
                PlayerController.loadingView.setMessage("");
                if (AppState.goods.get(AppState.index) != null
                        && !TextUtils.isEmpty(AppState.goods.get(AppState.index).getGoodsname())) {
                    // The first start shows a fixed loading text; later switches show a prefix
                    // followed by the next goods name.
                    if (HomeActivity.firstStart == false) {
                        HomeActivity.firstStart = true;
                        PlayerController.loadingText.setText("加载中");
                    } else {
                        PlayerController.loadingText.setText("即将播放: "
                                + AppState.goods.get(AppState.index).getGoodsname());
                    }
                }
                // Must follow the index change so currentGoods and host match the goods about to
                // play.
                DeviceInfo.updatePlayHost();
                DeviceInfo.clearBackStack(tags, fragmentManager);
                DeviceInfo.scheduleAutoSwitch(10000, fragmentManager, DeviceInfo.handler);
                // The next goods is started after 1000 ms, while the buy view is set to come back
                // after 10000 ms.
                ImageLoadHolder.messageHandler.postDelayed(new PlayNextRunnable(this), 1000);
            }
        }
    }


    public static void updatePlayHost() {
        // The index is range-checked here, so an out-of-range index keeps the previous
        // currentGoods.
        if (AppState.goods != null && AppState.goods.size() > 0 && AppState.index >= 0
                && AppState.index < AppState.goods.size()) {
            AppState.currentGoods = AppState.goods.get(AppState.index);
        }
        if (AppState.currentGoods != null) {
            // Falls back to a fixed host when either the template or the goods id is empty.
            if (TextUtils.isEmpty(ImageLoadHolder.urlTemplate) || TextUtils.isEmpty(AppState.currentGoods.getGoodsid())) {
                AppState.host = "www.m.shop.example";
            } else {
                AppState.host = ImageLoadHolder.urlTemplate.replace("*", AppState.currentGoods.getGoodsid());
            }
        }
    }

    public final void handleBackState(Handler handler, boolean isBuyTagShown, boolean isChooseVisible, FragmentManager
            fragmentManager, Context context, String[] tags) {
        // Any pending auto switch is cancelled first, whatever branch follows.
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        if (isBuyTagShown || isChooseVisible) {
            if (isChooseVisible) {
                if (context != null && context instanceof PlayFrameActivity) {
                    ((PlayFrameActivity) context).active = false;
                }
                // A gallery index different from the current one counts as a new choice; a
                // negative index is treated as no choice.
                int internalIndex = ImageLoadHolder.galleryView.getCurrentIndex();
                if (internalIndex >= 0 && internalIndex != AppState.index) {
                    AppState.index = internalIndex;
                    ImageLoadHolder.hideChoosePanel();
                    DeviceInfo.chooseRequested = false;
                    DeviceInfo.updatePlayHost();
                    // A new choice uses a shorter 4000 ms return to the buy view and retries
                    // playback through SkipBadVideoRunnable after 1000 ms.
                    DeviceInfo.scheduleAutoSwitch(4000, fragmentManager, handler);
                    ImageLoadHolder.messageHandler.postDelayed(new SkipBadVideoRunnable(this, context, tags, fragmentManager, handler), 1000);
                } else {
                    ImageLoadHolder.hideChoosePanel();
                    // Without a new choice the panel just closes and the usual 10000 ms return is
                    // scheduled.
                    DeviceInfo.scheduleAutoSwitch(10000, fragmentManager, handler);
                }
            }
        } else {
            // With neither the buy tag nor the choose panel shown, the back key brings up the buy
            // view.
            ImageLoadHolder.switchTag("BUY_TAG");

            BuyFragment shownFragment = ImageLoadHolder.buyFragment;

        }
    }


}
