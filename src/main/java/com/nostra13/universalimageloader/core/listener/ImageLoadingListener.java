/*
 * Callback contract for the three ways an image load ends: cancelled, completed with a Bitmap, or
 * failed with a FailReason, each given the image URI and the view.
 */
package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Listener for image loading process.
 */
public interface ImageLoadingListener {
	void onLoadingCancelled(String imageUri, View view);
	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
	void onLoadingFailed(String imageUri, View view, FailReason failReason);
}
