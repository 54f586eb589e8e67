/*
 * Ends an auto-switch scheduled by DeviceInfo.scheduleAutoSwitch. It looks up the BUY_TAG fragment
 * again into ImageLoadHolder.buyFragment, switches to it, reloads its goods detail and sends 1001
 * to DeviceInfo.handler, which must be set by then.
 */
package com.mivaro.tv.tvshopping.playback;

import android.support.v4.app.FragmentManager;

import com.mivaro.tv.tvshopping.fragment.BuyFragment;

final class RestoreBuyRunnable implements Runnable {
    private final FragmentManager manager;

    RestoreBuyRunnable(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ImageLoadHolder.buyFragment = (BuyFragment) manager.findFragmentByTag("BUY_TAG");
        ImageLoadHolder.switchTag("BUY_TAG");
        if(ImageLoadHolder.buyFragment != null){
            ImageLoadHolder.buyFragment.loadGoodsDetail();
        }
        DeviceInfo.handler.sendEmptyMessage(1001);
    }
}
