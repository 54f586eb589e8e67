/*
 * Per-frame update listener that sets a RelativeLayout's height from a float ValueAnimator;
 * ProductAdapter.shrinkItem uses it to bring a card's content root back from 540 to 480.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class ItemHeightListener implements ValueAnimator.AnimatorUpdateListener {

    final ProductAdapter adapter;

    private final RelativeLayout layout;

    ItemHeightListener(ProductAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        float value = (Float) valueAnimator.getAnimatedValue();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        layoutParams.height = ViewHelper.scaleHeight((int) value);
        // Editing the params object alone does not re-measure the view; this request makes the new
        // height apply on the next layout pass.
        layout.requestLayout();
    }
}
