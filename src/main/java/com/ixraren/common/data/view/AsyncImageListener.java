/*
 * Receives Universal Image Loader events for one AsyncImageView and, on completion or failure,
 * reads that view's imageCallback or errorCallback field. Started and cancelled events do nothing.
 * The view is fixed at construction, so each listener instance serves only the view it was created
 * with.
 */
package com.ixraren.common.data.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.FailReason.FailType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class AsyncImageListener implements ImageLoadingListener {
    /**
     * Set once by the constructor and never reassigned, so every event consults this same view's
     * callback fields.
     */
    final AsyncImageView imageView;

    AsyncImageListener(AsyncImageView view) {
        this.imageView = view;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (this.imageView.imageCallback != null) {
            ImageCallback imageCallback = this.imageView.imageCallback;
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Without an errorCallback on the view, failure events end here.
        if (this.imageView.errorCallback != null) {
            ErrorCallback errorCallback = this.imageView.errorCallback;
            if (failReason != null) {
                failReason.getType();
            } else {
                FailType failType = FailType.UNKNOWN;
            }
        }
    }
}
