/*
 * Animates a view's top margin: each frame truncates the animated float to an int, writes it into
 * the view's RelativeLayout params and requests layout.
 */
package com.mivaro.tv.tvshopping.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

final class TopMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
  final VideoSelectGalleryView galleryView;
  
  private final View target;
  
  TopMarginUpdater(VideoSelectGalleryView galleryView, View target) {
    this.galleryView = galleryView;
    this.target = target;
  } // constructor
  
  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float value = (Float)animation.getAnimatedValue();
    // The target must sit in a RelativeLayout, or this cast fails.
    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)target.getLayoutParams();
    param.topMargin = (int)value;
    target.requestLayout();
  } // onAnimationUpdate()
}
