/*
 * Drives a RelativeLayout's left margin from a float animator. Each frame the value is cut to an
 * int, scaled with ViewHelper.scaleWidth and written to the margin, and then layout is requested.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class LeftMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ProductAdapter adapter;
    private final RelativeLayout layout;

    LeftMarginAnimatorListener(ProductAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs Float animated values and MarginLayoutParams on the layout. For example, 30.9 is
        // applied as scaleWidth(30).
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        ((ViewGroup.MarginLayoutParams) layout
                .getLayoutParams()).leftMargin = ViewHelper.scaleWidth((int) animatedValue);
        layout.requestLayout();
    }
}
