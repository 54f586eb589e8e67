/*
 * Applies each frame of a float ValueAnimator to one view's alpha, then requests layout so the new
 * value shows.
 */
package com.mivaro.tv.tvshopping.view;

import android.animation.ValueAnimator;
import android.view.View;

final class AlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
  final VideoSelectGalleryView galleryView;
  
  private final View target;
  
  AlphaUpdater(VideoSelectGalleryView galleryView, View target) {
    this.galleryView = galleryView;
    this.target = target;
  } // constructor
  
  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Float values, for example from ofFloat; any other value type fails
    // this cast.
    float value = (Float)animation.getAnimatedValue();
    target.setAlpha(value);
    target.requestLayout();
  } // onAnimationUpdate()
}
