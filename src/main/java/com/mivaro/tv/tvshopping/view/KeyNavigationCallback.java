package com.mivaro.tv.tvshopping.view;

/**
 * What VideoSelectGalleryView reports to its owner: a left/right key step, and the start and end
 * of its staggered animations (up = items moving in, down = items moving out on up/down/back,
 * inter = items moving out on enter).
 */
public interface KeyNavigationCallback {
	void onNavigate();

	void onUpAnimationStart();

	void onUpAnimationEnd();

	void onDownAnimationStart();

	void onDownAnimationEnd();

	void onInterAnimationStart();

	void onInterAnimationEnd();
}
