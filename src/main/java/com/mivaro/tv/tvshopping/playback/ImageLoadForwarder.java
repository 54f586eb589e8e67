/*
 * Forwards goods image-load results to the bottom list's image listener in ImageLoadHolder.
 * Results are dropped when either is null, and the url is ignored.
 */
package com.mivaro.tv.tvshopping.playback;

import android.graphics.Bitmap;

import com.mivaro.tv.tvshopping.model.Goods;

final class ImageLoadForwarder implements Goods.OnImageLoadListener {

    @Override
    public final void onImageLoadComplete(int index, String url, Bitmap bitmap) {

        if (ImageLoadHolder.bottomList != null && ImageLoadHolder.bottomList.imageListener != null) {
            ImageLoadHolder.bottomList.imageListener.onImageLoaded(index, bitmap);
        }
    }
}
