/*
 * Feeds each animated value from a ValueAnimator into the target view's alpha, and requests a
 * layout pass after every frame.
 */
package com.mivaro.tv.tvshopping.view;

import android.animation.ValueAnimator;
import android.view.View;

final class ImageAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    final VideoSelectGalleryView gallery;
    private final View target;
    ImageAlphaUpdater(final VideoSelectGalleryView gallery, final View target) {
        this.gallery = gallery;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The animator must produce Float values, as one built with ValueAnimator.ofFloat does;
        // any other value type fails this cast.
        final Float animatedValue = (Float) animation.getAnimatedValue();
        target.setAlpha(animatedValue);
        target.requestLayout();
    }
}
