/*
 * Per-frame update listener that sets a RelativeLayout's height from a float ValueAnimator;
 * ProductAdapter.enlargeItem attaches it to a card's footer, growing it from 120 to 160 through
 * ViewHelper.scaleHeight.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class ContainerHeightListener implements ValueAnimator.AnimatorUpdateListener {

    final ProductAdapter adapter;

    private final RelativeLayout layout;

    ContainerHeightListener(ProductAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        // The cast needs an ofFloat animator; the value is then truncated, e.g. 139.7 becomes 139.
        float value = (Float) valueAnimator.getAnimatedValue();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        layoutParams.height = ViewHelper.scaleHeight((int) value);
        layout.requestLayout();
    }
}
