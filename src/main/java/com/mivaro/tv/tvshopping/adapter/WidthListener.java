/*
 * Per-frame update listener that sets a RelativeLayout's width from a float ValueAnimator;
 * ProductAdapter.shrinkItem uses it to narrow a card's content root from 380 back to 360.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class WidthListener implements ValueAnimator.AnimatorUpdateListener {

    final ProductAdapter adapter;

    private final RelativeLayout layout;

    WidthListener(ProductAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        float value = (Float) valueAnimator.getAnimatedValue();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        // Width is horizontal, so it goes through scaleWidth rather than scaleHeight; the float is
        // truncated first.
        layoutParams.width = ViewHelper.scaleWidth((int) value);
        layout.requestLayout();
    }
}
