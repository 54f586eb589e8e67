/*
 * Animates an ImageView's height: on every frame of a ValueAnimator it takes the animated value,
 * truncates it to int, scales it with ViewHelper.scaleHeight and lays the view out again.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class ImageHeightListener implements ValueAnimator.AnimatorUpdateListener {
	private final ImageView imageView;

	ImageHeightListener(ProductAdapter owner, ImageView view) {
		this.imageView = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Float values, or this cast fails on each frame.
		float value = (Float) animation.getAnimatedValue();
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
		layoutParams.height = ViewHelper.scaleHeight((int) value);
		imageView.requestLayout();
	}
}
