/*
 * On each animation frame, sets an ImageView's height to the animator's current value scaled by
 * ViewHelper.scaleHeight, then requests a new layout.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class ImageHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ProductAdapter adapter;
    private final ImageView imageView;


    ImageHeightAnimatorListener(ProductAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs Float animated values and MarginLayoutParams on the image. The cast to int
        // truncates, so 40.7 is applied as scaleHeight(40).
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).height = ViewHelper.scaleHeight((int) animatedValue);
        // Without this the new height sits in the params but is not measured or drawn.
        imageView.requestLayout();
    }
}
