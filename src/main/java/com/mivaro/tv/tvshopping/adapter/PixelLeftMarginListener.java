package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

final class PixelLeftMarginListener implements ValueAnimator.AnimatorUpdateListener {
	private final View view;

	PixelLeftMarginListener(ProductAdapter owner, View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.leftMargin = (int) value;
		view.requestLayout();
	}
}
