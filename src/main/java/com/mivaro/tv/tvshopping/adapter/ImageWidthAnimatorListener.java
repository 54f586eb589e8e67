/*
 * On each animation frame, sets an ImageView's width to the animator's current value scaled by
 * ViewHelper.scaleWidth, then requests a new layout.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class ImageWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ProductAdapter adapter;
    private final ImageView imageView;

    ImageWidthAnimatorListener(ProductAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs Float animated values and MarginLayoutParams on the image. The cast to int
        // truncates, so 99.9 is applied as scaleWidth(99).
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).width = ViewHelper.scaleWidth((int) animatedValue);
        // Without this the new width sits in the params but is not measured or drawn.
        imageView.requestLayout();
    }
}
