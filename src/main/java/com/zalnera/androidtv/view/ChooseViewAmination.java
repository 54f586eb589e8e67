/*
 * Animates the seven Gallery item views centred on the current selection, three on each side,
 * sliding them vertically with a slight fade. Each view's AnimationSet runs for the same duration.
 * The start offsets grow with distance from the centre, so the selected item moves first and the
 * outer ones follow in a ripple. The direction decides whether views slide into place from below
 * or slide down and out.
 */
package com.zalnera.androidtv.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Gallery;

import com.mivaro.tv.tvshopping.TvApplication;

public class ChooseViewAmination {

	/**
	 * Used as the full duration of every animation and as the start offset of the outermost views
	 * (1500 ms).
	 */
	private static final int SIX_HUNDRED_SECONDS = 1500;
	/**
	 * The step between rings: offsets are 1500, 1000, 500 and 0 ms moving inward, so the centre
	 * view starts at once.
	 */
	private static final int ONE_HUNDRED_SECONDS = 500;
	private Activity activity;
	private Gallery gallery;

	public ChooseViewAmination(Activity activity, Gallery gallery) {
		this.activity = activity;
		this.gallery = gallery;
	}

	public void setThumbnailTranslate(int direction) {
		int position = gallery.getSelectedItemPosition();
		// Views are found by an id equal to their position relative to the selection. Any not
		// found is null and gets no animation.
		View firstThumbView = gallery.findViewById(position - 3);
		View secondThumbView = gallery.findViewById(position - 2);
		View thirdThumbView = gallery.findViewById(position - 1);
		View forthThumbView = gallery.findViewById(position);
		View fifthThumbView = gallery.findViewById(position + 1);
		View sixthThumbView = gallery.findViewById(position + 2);
		View seventhThumbView = gallery.findViewById(position + 3);

		setViewTranslate(firstThumbView, direction, SIX_HUNDRED_SECONDS,
				SIX_HUNDRED_SECONDS, android.R.anim.linear_interpolator);

		setViewTranslate(secondThumbView, direction, SIX_HUNDRED_SECONDS,
				SIX_HUNDRED_SECONDS - ONE_HUNDRED_SECONDS,
				android.R.anim.linear_interpolator);

		setViewTranslate(thirdThumbView, direction, SIX_HUNDRED_SECONDS,
				SIX_HUNDRED_SECONDS - 2 * ONE_HUNDRED_SECONDS,
				android.R.anim.linear_interpolator);

		setViewTranslate(forthThumbView, direction, SIX_HUNDRED_SECONDS,
				SIX_HUNDRED_SECONDS - 3 * ONE_HUNDRED_SECONDS,
				android.R.anim.linear_interpolator);

		setViewTranslate(fifthThumbView, direction, SIX_HUNDRED_SECONDS,
				SIX_HUNDRED_SECONDS - 2 * ONE_HUNDRED_SECONDS,
				android.R.anim.linear_interpolator);

		setViewTranslate(sixthThumbView, direction, SIX_HUNDRED_SECONDS,
				SIX_HUNDRED_SECONDS - ONE_HUNDRED_SECONDS,
				android.R.anim.linear_interpolator);

		setViewTranslate(seventhThumbView, direction, SIX_HUNDRED_SECONDS,
				SIX_HUNDRED_SECONDS, android.R.anim.linear_interpolator);

	}

	private void setViewTranslate(final View view, int direction,
			long duration, long startOffset, int interpolatorId) {

		// A null view is skipped, so selections near either end of the Gallery work with fewer
		// than seven views.
		if (view == null) {
			return;
		}

		// The travel is half the screen height, read from TvApplication.screenHeightPx.
		float TRANSLATE_LENGTH = (float) TvApplication.screenHeightPx;

		TranslateAnimation translateAnimation = null;
		AlphaAnimation alphaAnimation = null;

		// Direction 1 starts the view half a screen lower (540 px on a 1080 px screen), brings it
		// to its place and fades from 0.8 to full opacity. Direction 2 runs the reverse.
		if (direction == 1) {
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.ABSOLUTE,
					TRANSLATE_LENGTH / 2.0f, Animation.RELATIVE_TO_SELF,
					0);
			alphaAnimation = new AlphaAnimation(0.8f, 1.0f);
		} else if (direction == 2) {
			translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0,
					Animation.ABSOLUTE, TRANSLATE_LENGTH / 2.0f);
			alphaAnimation = new AlphaAnimation(1.0f, 0.8f);
		}
		// Passing true makes both animations share the set's interpolator, which is set below from
		// the given resource id.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(translateAnimation);

		animationSet.setDuration(duration);
		animationSet.setStartOffset(startOffset);
		animationSet.setInterpolator(activity, interpolatorId);
		// Keeps the final position and alpha after the animation ends instead of snapping back to
		// the start.
		animationSet.setFillAfter(true);

		animationSet.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});
		view.startAnimation(animationSet);
	}
}
