package com.mivaro.tv.tvshopping.playback;

import android.graphics.Bitmap;

/**
 * Told when the cover of the goods item at index has loaded; bitmap is null when it failed.
 */
public interface OnImageLoadedListener {
	public void onImageLoaded(int index, Bitmap bitmap);
}
