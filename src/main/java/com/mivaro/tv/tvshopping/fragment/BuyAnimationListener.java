/*
 * Drives the buy fragment around a purchase-success animation. Each start increments the
 * fragment's successAnimLock, and the end shows the message layout, calls showBuyMsg and hides the
 * success view.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;
import android.view.animation.Animation;

final class BuyAnimationListener implements Animation.AnimationListener {
    final BuyFragment fragment;

    BuyAnimationListener(BuyFragment buyfragment) {
        fragment = buyfragment;
    }

    public final void onAnimationEnd(Animation animation) {
        fragment.buyMsgLayout.setVisibility(View.VISIBLE);
        fragment.showBuyMsg();
        fragment.buySuccessView.setVisibility(View.GONE);
        // Set to zero rather than decremented, so one end clears the count however many starts
        // raised it.
        fragment.successAnimLock = 0;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        fragment.successAnimLock = 1 + fragment.successAnimLock;
    }
}
