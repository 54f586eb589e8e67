/*
 * Implements all three callbacks with empty bodies, so passing it means no reaction to any
 * outcome. The class and each method are final, so it can't be subclassed to react to just one.
 */
package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * {@link ImageLoadingListener} implementation that does nothing.
 */
public final class SimpleImageLoadingListener implements ImageLoadingListener {
	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}
}
