/*
 * On each animation frame, sets a RelativeLayout's height to the animator's current value scaled
 * by ViewHelper.scaleHeight, then requests layout so the new height is applied.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ProductAdapter adapter;
    private final RelativeLayout layout;


    HeightAnimatorListener(ProductAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values and the layout's params must be
        // MarginLayoutParams, or these casts throw. A value of 12.8 is cut to 12 before scaling.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).height = ViewHelper.scaleHeight((int) animatedValue);
        layout.requestLayout();
    }
}
