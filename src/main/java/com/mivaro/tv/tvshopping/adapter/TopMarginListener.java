/*
 * Per-frame update listener that sets a RelativeLayout's top margin from a float ValueAnimator;
 * ProductAdapter.shrinkItem uses it to lower a card's content root from 480 back to 510.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class TopMarginListener implements ValueAnimator.AnimatorUpdateListener {

    final ProductAdapter adapter;

    private final RelativeLayout layout;

    TopMarginListener(ProductAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        float value = (Float) valueAnimator.getAnimatedValue();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        // Margins live on MarginLayoutParams, hence the cast; the parent has to supply params of
        // that kind, or the cast throws ClassCastException.
        layoutParams.topMargin = ViewHelper.scaleHeight((int) value);
        layout.requestLayout();
    }
}
