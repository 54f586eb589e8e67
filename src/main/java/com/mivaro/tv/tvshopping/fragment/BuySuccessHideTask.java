/*
 * Runnable that hides the BuyFragment success view, clears its keyboard flag and turns loop
 * playback back on, in that order.
 */
package com.mivaro.tv.tvshopping.fragment;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class BuySuccessHideTask implements Runnable {

    final BuyFragment fragment;

    BuySuccessHideTask(BuyFragment buyfragment) {
        super();
        fragment = buyfragment;
    }

    public final void run() {
        fragment.hideBuySuccess();
        BuyFragment.clearKeyboardShowing(fragment);
        fragment.notifyLoopPlayState(true);
    }
}
