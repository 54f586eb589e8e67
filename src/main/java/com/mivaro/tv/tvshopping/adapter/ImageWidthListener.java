/*
 * Animates an ImageView's width: each animation frame truncates the animated value to int, scales
 * it with ViewHelper.scaleWidth, writes it as the width and requests layout.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class ImageWidthListener implements ValueAnimator.AnimatorUpdateListener {
	private final ImageView imageView;

	ImageWidthListener(ProductAdapter owner, ImageView view) {
		this.imageView = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		// The view's layout params must be MarginLayoutParams, or this cast throws on every frame.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
		layoutParams.width = ViewHelper.scaleWidth((int) value);
		imageView.requestLayout();
	}

}
