/*
 * Runnable that ends the phone error display in BuyFragment, clears its keyboard flag and resumes
 * loop playback.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class BuyErrorHideTask implements Runnable {

    final BuyFragment fragment;

    BuyErrorHideTask(BuyFragment buyfragment) {
        super();
        fragment = buyfragment;
    }

    public final void run() {
        fragment.phoneErrorView.setVisibility(View.GONE);
        fragment.phoneErrorAnimation.stop();
        BuyFragment.clearKeyboardShowing(fragment);
        fragment.notifyLoopPlayState(true);
        // If neither panel is visible, the buy message panel is restored so the screen is not left
        // without one.
        if(fragment.buyMsgLayout.getVisibility() != View.VISIBLE && fragment.buyMovieView.getVisibility() != View.VISIBLE) {
            fragment.buyMsgLayout.setVisibility(View.VISIBLE);
            fragment.showBuyMsg();
        }
    }
}
