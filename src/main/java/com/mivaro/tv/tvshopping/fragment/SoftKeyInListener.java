/*
 * Animation listener for the keypad entrance that sets softKeyView fully opaque when the animation
 * ends, so the view keeps alpha 1 after it; start and repeat do nothing.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.animation.Animation;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class SoftKeyInListener implements android.view.animation.Animation.AnimationListener {

    final BuyFragment fragment;

    SoftKeyInListener(BuyFragment buyfragment) {
        super();
        fragment = buyfragment;
    }

    public final void onAnimationEnd(Animation animation) {
        fragment.softKeyView.setAlpha(1.0F);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
