/*
 * Applies the same per-frame height animation to a RelativeLayout: the animated float is truncated
 * to int, passed through ViewHelper.scaleHeight and set as the layout's height.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class RelativeLayoutHeightListener implements ValueAnimator.AnimatorUpdateListener {
	private final RelativeLayout layout;

	RelativeLayoutHeightListener(ProductAdapter owner, RelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
		layoutParams.height = ViewHelper.scaleHeight((int) value);
		// Changing the params field alone does not trigger a layout pass, so without this call the
		// new height would not show.
		layout.requestLayout();
	}

}
