package com.mivaro.tv.tvshopping.adapter;

import android.animation.Animator;
import android.view.View;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class FocusFrameAnimatorListener implements Animator.AnimatorListener {
	final ProductAdapter owner;
	private final View view;

	FocusFrameAnimatorListener(ProductAdapter owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
		owner.keyNavigable = true;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		owner.keyNavigable = true;
		ViewHelper.setVisibility(view, View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		owner.keyNavigable = false;
	}
}
