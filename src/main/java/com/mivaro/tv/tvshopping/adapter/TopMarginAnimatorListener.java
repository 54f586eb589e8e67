/*
 * On each animation frame, sets a RelativeLayout's top margin to the animator's current value
 * scaled by ViewHelper.scaleHeight, then requests layout so the shift is applied.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class TopMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ProductAdapter adapter;
    private final RelativeLayout layout;

    TopMarginAnimatorListener(ProductAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs Float animated values and MarginLayoutParams on the layout. The cast to int
        // truncates, so 15.6 becomes scaleHeight(15).
        float animatedValue = (Float) valueAnimator
                .getAnimatedValue();
        ((ViewGroup.MarginLayoutParams) layout
                .getLayoutParams()).topMargin = ViewHelper.scaleHeight(
                (int) animatedValue);
        // Without this the new margin sits in the params but is not laid out.
        layout.requestLayout();
    }
}
