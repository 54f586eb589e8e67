/*
 * Animation listener for a BuyFragment animation whose start, repeat and end callbacks all return
 * without acting, so it adds no behaviour to the animation it is attached to.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.animation.Animation;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class BottomBuyInListener implements android.view.animation.Animation.AnimationListener {

    final BuyFragment fragment;

    BottomBuyInListener(BuyFragment buyfragment) {
        super();
        fragment = buyfragment;
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
