/*
 * Per-frame update listener that sets a RelativeLayout's left margin from a float ValueAnimator;
 * ProductAdapter.shrinkItem moves a card's content root from 50 to 60, or from 60 to 70 at
 * position 0.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class LeftMarginListener implements ValueAnimator.AnimatorUpdateListener {

    final ProductAdapter adapter;

    private final RelativeLayout layout;

    LeftMarginListener(ProductAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        float value = (Float) valueAnimator.getAnimatedValue();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        // A left margin is horizontal, so it goes through scaleWidth, unlike the height listeners.
        layoutParams.leftMargin = ViewHelper.scaleWidth((int) value);
        layout.requestLayout();
    }
}
